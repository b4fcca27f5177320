/*
 * A concrete data binding for activity_withdraw that has no variables and no observable fields.
 * The static table maps each view with an id to a slot in the array that mapBindings fills. The
 * private constructor casts those slots into the parent's fields and keeps two views that have no
 * id at slots 0 and 1. Dirty flags, guarded by synchronizing on this, start with all bits set,
 * become 1 on invalidateAll and become 0 in executeBindings, which has nothing to write to the
 * views.
 */
package com.brimetra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimetra.R;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding {

    /**
     * No included layouts are declared to the mapper. The inPayment include is listed as an id in
     * sViewsWithIds and bound separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 13 are keyed by view id. Slot 0 is the root and slot 1 a LinearLayout absent
        // from this table, so the array needs 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inPayment, 2);
        sViewsWithIds.put(R.id.ibBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.fmBottom, 5);
        sViewsWithIds.put(R.id.linearBalance, 6);
        sViewsWithIds.put(R.id.tvBalance, 7);
        sViewsWithIds.put(R.id.tvBalanceValue, 8);
        sViewsWithIds.put(R.id.tvUpdatedBalanceValue, 9);
        sViewsWithIds.put(R.id.tvPendingBalance, 10);
        sViewsWithIds.put(R.id.tvPendingBalanceValue, 11);
        sViewsWithIds.put(R.id.tvTotalEarning, 12);
        sViewsWithIds.put(R.id.tvTotalEarningValue, 13);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot, 13, plus one. Adding a view means adding a slot and raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order; for
        // example, fmBottom comes from slot 5 and tvUpdatedBalanceValue from slot 9. inPayment is
        // bound only when slot 2 is non-null.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (ImageButton) bindings[3]
            , (bindings[2] != null) ? LayoutOtherProfileBottomTabsBinding.bind((View) bindings[2]) : null
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on each view that has no id before setRootTag marks the root as belonging
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there are no variables or fields to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every variableId is accepted and ignored, and the
        // method returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change ever
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there are no expressions to push into the views.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding counts as pending from construction on; the
     * constructor's invalidateAll then narrows this to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
