/*
 * Finds every generated view binding of the two app packages among the compiled classes and
 * inflates each one's layout by reflection into a FrameLayout inside a running activity. Any
 * binding whose layout lacks an id, or holds a view of another type, throws from inflate. Those
 * failures are collected and reported together.
 */
package com.talvafen.panther.sdk

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every view binding in the build inflates its layout: each id is there with the type it casts to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // An activity, since a layout's FragmentContainerView adds its fragment to the activity.
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(context)
        val classes = File("target/classes")
        // Each class file under a databinding directory whose name ends in Binding.class becomes a
        // class name, e.g. com/zaltevex/app/databinding/ActivityMainBinding.class gives
        // com.zaltevex.app.databinding.ActivityMainBinding.
        val bindings = classes.walk()
            .filter { it.parentFile.name == "databinding" && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .filter { it.startsWith("com.talvafen.") || it.startsWith("com.zaltevex.") }
            .toList()
        val failures = bindings.mapNotNull { name ->
            val type = Class.forName(name)
            try {
                val parent = FrameLayout(context)
                // Bindings with a three-argument inflate are called with attachToParent false, and
                // the rest are called as inflate(inflater, parent).
                val threeArgs = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                if (threeArgs != null) threeArgs.invoke(null, inflater, parent, false)
                else type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // The message lists every failure, each showing the exception that inflate itself threw,
        // taken from the InvocationTargetException.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
        // Keeps the test from passing when the scan finds few or no bindings, e.g. when
        // target/classes is not under the working directory.
        assert(bindings.size > 100) { "only ${bindings.size} bindings found" }
    }
}
