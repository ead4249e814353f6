// Stand-in for com.ashokvarma.android:gander (Gander), not served here: keeps the storage it is given.
package com.ashokvarma.gander;

import com.ashokvarma.gander.persistence.GanderStorage;

public final class Gander {

    private static GanderStorage storage;

    private Gander() {
    }

    public static void setGanderStorage(GanderStorage ganderStorage) {
        storage = ganderStorage;
    }

    public static GanderStorage getGanderStorage() {
        return storage;
    }
}
