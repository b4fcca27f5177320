/*
 * Binds the views of activity_following to the fields of ActivityFollowingBinding. mapBindings
 * walks the inflated tree into six slots, the constructor casts those into the base fields, and
 * the included loader binding is attached as a child. mDirtyFlags, read and written under the
 * binding's monitor, records what must be rebound: invalidateAll and onFieldChange set bits,
 * hasPendingBindings reads them along with the child's state, and executeBindings clears them and
 * then runs the child.
 */
package com.brimetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimetra.BR;

/**
 * Concrete binding for activity_following. It has no variables and only forwards lifecycle and
 * rebinds to the included loader layout.
 */
public class ActivityFollowingBindingImpl extends ActivityFollowingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root RelativeLayout, 1 the LinearLayout holding the include, 2 the
        // loader binding, and 3 to 5 the ID-found views put below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include inside slot 1 is bound into slot 2, so bindings[2] arrives as a binding
        // object rather than a View.
        sIncludes.setIncludes(1, 
            new String[] {"brimetra_loader_dialog_without_logo_binding"},
            new int[] {2},
            new int[] {com.brimetra.R.layout.brimetra_loader_dialog_without_logo_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brimetra.R.id.ibBack, 3);
        sViewsWithIds.put(com.brimetra.R.id.tvTitle, 4);
        sViewsWithIds.put(com.brimetra.R.id.rvList, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityFollowingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFollowingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes layoutLoading observed field 0, the case onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (com.brimetra.databinding.BrimetraLoaderDialogWithoutLogoBindingBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Makes this binding the loader's parent, so the loader's change reports come back through
        // onFieldChange.
        setContainedBinding(this.layoutLoading);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-layout flag; it replaces the all-ones value from the
                // field initializer.
                mDirtyFlags = 0x2L;
        }
        layoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind still waiting in the loader also counts as pending here.
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, any id and value are dropped while true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLoading((com.brimetra.databinding.BrimetraLoaderDialogWithoutLogoBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLoading(com.brimetra.databinding.BrimetraLoaderDialogWithoutLogoBindingBinding LayoutLoading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A BR._all report from the loader sets flag 0; any other field id returns
                        // false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change reported while the child rebinds sets new bits that
            // outlast this pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
