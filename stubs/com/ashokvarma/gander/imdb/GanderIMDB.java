// Stand-in for com.ashokvarma.android:gander-imdb (GanderIMDB, the in-memory store), not served here.
package com.ashokvarma.gander.imdb;

import com.ashokvarma.gander.persistence.GanderStorage;

public final class GanderIMDB implements GanderStorage {

    private static final GanderIMDB INSTANCE = new GanderIMDB();

    private GanderIMDB() {
    }

    public static GanderIMDB getInstance() {
        return INSTANCE;
    }
}
