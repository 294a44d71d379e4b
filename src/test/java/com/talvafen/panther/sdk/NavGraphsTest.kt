/*
 * Inflates every navigation graph resource into a NavHostController bound to a Robolectric
 * activity, then checks two things and gathers every fault before asserting once. The first is
 * that each graph's start destination is one of its own direct children. The second is that each
 * Safe-Args Directions class compiled into target/classes resolves its actions. A Directions class
 * is matched either to the graph whose resource name is its snake-cased prefix or to the fragment
 * destinations with the same simple class name. Each of its action functions is called with dummy
 * arguments, and the resulting action id is looked up in those owners.
 */
package com.talvafen.panther.sdk

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Method

/**
 * Each nav graph starts at one of its own destinations, and each action of the Safe-Args
 * Directions classes in the build resolves in the graph (global actions) or the destination
 * (fragment actions) it was generated for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavGraphsTest {

    @Test
    fun graphsStartAtTheirOwnDestinationAndResolveTheirDirections() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavHostController(activity)
        // NavInflater needs a navigator registered under the fragment name before it can build
        // fragment destinations, so without this line inflating any graph that holds fragments
        // throws.
        controller.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        // Each field of the generated R.navigation class is a static int resource id, so
        // getInt(null) reads it; the map goes from resource name to inflated graph.
        val graphs = R.navigation::class.java.fields.associate { it.name to controller.navInflater.inflate(it.getInt(null)) }
        val failures = mutableListOf<String>()
        // A missing start node and a start node whose parent is some other graph both count as a
        // fault, since the parent is compared by identity.
        graphs.forEach { (name, graph) ->
            if (graph.findNode(graph.startDestinationId)?.parent !== graph) failures += "$name: start destination"
        }
        // Keyed by simple class name, as in HomeFragment for a.b.HomeFragment, because Safe-Args
        // names a fragment's Directions class after that name; a class used in several graphs
        // gives several entries under one key.
        val destinations = graphs.values.flatMap { nodes(it) }
            .filterIsInstance<FragmentNavigator.Destination>()
            .groupBy { it.className.substringAfterLast('.') }

        val classes = File("target/classes")
        // Class files become binary names through their path relative to the output directory, and
        // only the project's own package prefix is kept.
        val directions = classes.walk().filter { it.name.endsWith("Directions.class") }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .filter { it.startsWith("com.talvafen.") }.toList()
        directions.forEach { name ->
            val simple = name.substringAfterLast('.').removeSuffix("Directions")
            // Camel case becomes the resource name, e.g. MainGraph to Main_Graph to main_graph;
            // only a lowercase letter followed by a capital gets an underscore.
            val graph = graphs[simple.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()]
            val owners = graph?.let { listOf(it) } ?: destinations[simple].orEmpty()
            if (owners.isEmpty()) failures += "$name: no graph or destination"
            // Safe-Args Kotlin puts the action functions on the companion object, so its methods
            // come from the Companion class and are invoked on the instance held in the static
            // Companion field.
            val companion = Class.forName("$name\$Companion")
            val instance = Class.forName(name).getField("Companion").get(null)
            val actions = companion.methods.filter { NavDirections::class.java.isAssignableFrom(it.returnType) }.mapNotNull { method ->
                // A non-null Parcelable argument can't be made up here; such a function is passed over.
                try {
                    method.name to (method.invoke(instance, *dummyArguments(method)) as NavDirections).actionId
                } catch (e: java.lang.reflect.InvocationTargetException) {
                    // Any other failure is rethrown and fails the whole test.
                    if (e.targetException is NullPointerException) null else throw e
                }
            }
            // A destination can stand in several graphs; the one its Directions were made from has every action.
            if (owners.isNotEmpty() && owners.none { owner -> actions.all { owner.getAction(it.second) != null } }) {
                // Only the actions that no owner knows are listed. A Directions class with no
                // action functions passes, since all() over an empty list is true.
                failures += "$name: " + actions.filter { (_, id) -> owners.all { it.getAction(id) == null } }.map { it.first }
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
        // Without this check the test would pass vacuously: if the walk found few or no classes,
        // e.g. when target/classes is missing, the loop would record nothing.
        assertTrue(directions.size > 20)
    }

    /**
     * Flattens nested graphs depth-first, listing a nested graph after its own nodes, so fragment
     * destinations at any depth are found.
     */
    private fun nodes(graph: NavGraph): List<androidx.navigation.NavDestination> =
        graph.flatMap { if (it is NavGraph) nodes(it) + it else listOf(it) }

    /**
     * Gives 1, "1", 1L, true or 1f for the plain types and an empty array of the component type
     * for arrays. Everything else, including boxed nullable numbers and Parcelables, gets null,
     * which a non-null Kotlin parameter rejects with the NullPointerException caught above.
     */
    private fun dummyArguments(method: Method): Array<Any?> = method.parameterTypes.map {
        when {
            it == String::class.java -> "1"
            it == Int::class.javaPrimitiveType -> 1
            it == Long::class.javaPrimitiveType -> 1L
            it == Boolean::class.javaPrimitiveType -> true
            it == Float::class.javaPrimitiveType -> 1f
            it.isArray -> java.lang.reflect.Array.newInstance(it.componentType, 0)
            else -> null
        }
    }.toTypedArray()
}
