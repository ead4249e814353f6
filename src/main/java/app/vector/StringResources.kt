package app.vector

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.z_2

@Composable
private fun currentResources(): Resources {
    // Read only so that a change of this local recomposes the caller.
    z_2.f().current
    return LocalContext.current.resources
}

@Composable
fun stringResource(id: Int): String {
    val resources = currentResources()
    // The string is looked up again on every recomposition and is not cached here.
    return resources.getString(id)
}
