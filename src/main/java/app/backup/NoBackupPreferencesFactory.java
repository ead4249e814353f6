/*
 * Opens the private SharedPreferences file named NO_BACKUP_SHARED_PREF from the given context on
 * each call.
 */
package app.backup;

import android.content.Context;
import android.content.SharedPreferences;

public class NoBackupPreferencesFactory {
    public SharedPreferences createNoBackupPreferences(Context context) {
        return context.getSharedPreferences("NO_BACKUP_SHARED_PREF", Context.MODE_PRIVATE);
    }
}
