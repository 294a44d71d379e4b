/*
 * Provides a screen that loads any navigation graph into one host container. onCreate sets the
 * layout and the backend endpoint, starts preferences, messaging and the download manager, then
 * finds the NavHostFragment and its controller. setTestGraph relies on that controller, so it may
 * only be called after onCreate.
 */
package com.talvafen.panther.sdk.ui.activity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.activity.BALBaseActivity
import com.talvafen.panther.sdk.managers.downloader.BALExoDownloadManager
import com.talvafen.panther.sdk.managers.firebase.BALFirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BALTestActivity : BALBaseActivity() {
    lateinit var navHost: NavHostFragment
    lateinit var navController: NavController

    /**
     * Each service is given this activity as its context.
     */
    fun initServices() {
        BALSharedPreferencesManager.getInstance().setup(this)
        BALFirebaseMessagingService.initialize(this)
        BALExoDownloadManager.instance(this).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bal_test)
        BALEndPoints.setupEndpoint("https://production.sdk-backend.example/api/v1.3/", "36")
        initServices()
        // The cast throws unless balMainContainer in the layout holds a NavHostFragment.
        navHost = supportFragmentManager.findFragmentById(R.id.balMainContainer) as NavHostFragment
        navController = navHost.navController
    }

    fun setTestGraph(graphResId: Int, startDestination: Int): Job {
        // The work runs on the main dispatcher under GlobalScope, so it is not cancelled with the
        // activity. Callers can join the returned Job to wait until the graph is applied.
        return GlobalScope.launch(Dispatchers.Main) {
            val navGraph = navController.navInflater.inflate(graphResId).also {
                // The start destination is set before the graph is assigned, because assigning a
                // graph navigates to its start destination.
                it.setStartDestination(startDestination)
            }

            // set the new graph
            navController.graph = navGraph
        }

    }
}
