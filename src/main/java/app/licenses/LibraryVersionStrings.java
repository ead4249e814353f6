package app.licenses;

import androidx.annotation.Nullable;

public final class LibraryVersionStrings
{

    @Nullable
    public static String getVersionString()
    {
        // Returns null rather than failing when the runtime version class cannot be loaded.
        try
        {
            return runtime.RuntimeVersion.current.toString();
        }
        catch (NoClassDefFoundError e)
        {
            // the runtime library is not on the classpath
            return null;
        }
    }

}
