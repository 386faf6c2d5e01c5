// Stand-in for Material's ChipGroup.OnCheckedStateChangeListener: gets the ids of the checked chips.
package results;

import java.util.ArrayList;

public interface ResultListener {
    void onResult(ArrayList checkedIds);
}
