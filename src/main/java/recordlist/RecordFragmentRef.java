/*
 * Holds a final reference to a record list fragment, set once in the constructor.
 */
package recordlist;

import com.zalvenor.kreplacement.ui.record.RecordListFragment;

public final class RecordFragmentRef {
    public final RecordListFragment fragment;

    public RecordFragmentRef(RecordListFragment recordListFragment) {
        this.fragment = recordListFragment;
    }
}
