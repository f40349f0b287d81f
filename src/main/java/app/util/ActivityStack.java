package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide list of activities kept in the order they were added, with the last entry treated
 * as the top. The list stays current only if each activity calls addActivity and removeActivity
 * itself.
 */
public class ActivityStack {
    private static ActivityStack instance = new ActivityStack();
    public List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public Activity getTopActivity() {
        if (activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }
        // Null when the list is empty.
        return null;
    }

    public void removeActivity(Activity activity) {
        // Removes the first entry equal to the activity; an activity not in the list is ignored.
        activities.remove(activity);
    }
}
