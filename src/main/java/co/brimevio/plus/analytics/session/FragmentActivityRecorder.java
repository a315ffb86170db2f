package co.brimevio.plus.analytics.session;

import co.brimevio.plus.analytics.FragmentInfo;
import co.brimevio.plus.analytics.reach.ViewHistory;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

/**
 * Records a fragment name under its activity name in the shared ViewHistory.fragments map.
 */
public final class FragmentActivityRecorder<V> implements Callable<Object> {

    public final FragmentInfo fragment;

    @Override
    public final Object call() {
        Map map;
        List list;
        List mutableList;
        ViewHistory viewHistory = ViewHistory.INSTANCE;
        map = ViewHistory.fragments;
        list = (List) map.get(this.fragment.activityName);
        // The first fragment seen for an activity starts a new list. Later ones go through
        // list.add, which does no duplicate check, so repeated names are stored again.
        if (list == null) {
            Map map2 = ViewHistory.fragments;
            String str = this.fragment.activityName;
            mutableList = CollectionsKt.mutableListOf(new String[]{this.fragment.fragmentName});
            // The result is either Map.put's return value or the boolean from add. Callers only
            // receive an Object.
            return map2.put(str, mutableList);
        }
        return list.add(this.fragment.fragmentName);
    }

    public FragmentActivityRecorder(FragmentInfo fragmentInfo) {
        this.fragment = fragmentInfo;
    }
}
