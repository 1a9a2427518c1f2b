/*
 * Holds a fixed set of item view type codes and answers membership and category checks against
 * them.
 */
package app.auction.viewtype;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemViewTypes {
    /**
     * Filled once by the static block with eight codes. Because the list is public and mutable,
     * outside code can change what containsViewType accepts.
     */
    public static List<Integer> viewTypes = new ArrayList<>();

    static {
        Integer[] types = {24, 25, 26, 27, 28, 29, 30, 35};
        CollectionUtils.addAll(viewTypes, types);
    }

    public static boolean containsViewType(int viewType) {
        return viewTypes.contains(viewType);
    }

    public static boolean isSpecialType(int viewType) {
        return viewType == 30;
    }

    /**
     * True only for 24, 25 and 26, all of which are also members of viewTypes.
     */
    public static boolean isMultiImageType(int itemViewType) {
        return (itemViewType == 26) ||
               (itemViewType == 24) ||
               (itemViewType == 25);
    }
}
