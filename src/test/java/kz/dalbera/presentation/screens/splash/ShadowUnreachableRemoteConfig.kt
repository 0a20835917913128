package kz.dalbera.presentation.screens.splash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Remote Config as a phone without a connection sees it: while [reachable] is false every fetch
 * fails; otherwise the fetch goes on as usual.
 */
@Implements(FirebaseRemoteConfig::class)
class ShadowUnreachableRemoteConfig {

    @RealObject
    private lateinit var config: FirebaseRemoteConfig

    @Implementation
    fun fetchAndActivate(): Task<Boolean> =
        if (reachable) reflector(Fetch::class.java, config).fetchAndActivate()
        else Tasks.forException(IOException("Remote Config server unreachable"))

    @ForType(FirebaseRemoteConfig::class)
    private interface Fetch {
        @Direct
        fun fetchAndActivate(): Task<Boolean>
    }

    companion object {
        @Volatile
        var reachable = true
    }
}
