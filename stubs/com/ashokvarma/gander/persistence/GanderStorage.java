// Stand-in for com.ashokvarma.android:gander (GanderStorage), not served here.
package com.ashokvarma.gander.persistence;

public interface GanderStorage {
}
