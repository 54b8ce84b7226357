/*
 * Each lookup resolves a name against the calling context's own package. getLayout, getId and
 * getDrawable return the raw id, so a missing name comes back as 0.
 */
package cn.mibetia.supersdk.util;

import android.content.Context;

/** Finds resources by name: the SDK is merged into a host app whose R it cannot know. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    private static int getIdentifier(Context context, String name, String type) {
        // getIdentifier returns 0 when no resource of that name and type exists in the package.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getString(Context context, String name) {
        // A missing string name therefore makes getString throw Resources.NotFoundException for id
        // 0.
        return context.getString(getIdentifier(context, name, "string"));
    }

    public static int getLayout(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getDrawable(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }
}
