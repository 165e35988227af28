/*
 * Supplies the data-binding mapper for this module, which registers no layouts of its own: the
 * BR-name table holds one entry, and the layout and tag-requirement tables are empty. Lookups
 * therefore fall through to defaults: a null name, layout id 0, or a null binding.
 * collectDependencies hands three library mappers to the data-binding runtime, and those mappers
 * resolve their own layouts and bindings.
 */
package app.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    public static class BrNames {
        /**
         * Sized for one entry, which matches the single id that the static block puts in.
         */
        public static final SparseArray<String> brNamesById = new SparseArray<String>(1);

        static {
            // Only id 0 has a name, so convertBrIdToString returns null for every other id, for
            // example 5.
            brNamesById.put(0, "_all");
        }
    }

    public static class LayoutIds {
        /**
         * This map is empty, so getLayoutId returns 0 for every non-null tag.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
    }
    /**
     * Empty, so get(layoutId) returns the default 0 for any id, and the tag checks in both
     * getDataBinder overloads never throw.
     */
    public static final SparseIntArray requiresTagIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }
    @Override
    public String convertBrIdToString(int id) {
        return BrNames.brNamesById.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId)   {
        // Only views[0] is checked, and only when the array is non-null and non-empty.
        if(views != null && views.length != 0){
            if(requiresTagIds.get(layoutId) > 0){
                if(views[0].getTag() == null){
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        // The result is null whether or not the check passes.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null){
            return 0;
        }else{
            Integer retargetid = LayoutIds.layoutIdsByName.get(tag);
            // An unknown tag maps to 0, the same value a null tag returns.
            return retargetid == null ? 0:retargetid.intValue();
        }

    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if(requiresTagIds.get(layoutId) > 0){
            if(view.getTag() == null){
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
