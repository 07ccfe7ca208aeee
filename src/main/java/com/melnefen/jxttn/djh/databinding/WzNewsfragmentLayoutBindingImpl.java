/*
 * Binds one view model to a news screen layout. It finds the layout's views once and observes
 * three LiveData values of the model. From those values it sets tab images, visibilities,
 * backgrounds, text colours and count texts. Replacing the model or changing any observed value
 * sets a bit in a shared flag word under a lock and schedules a rebind. executeBindings then takes
 * and clears that word, recomputes only the groups whose bits are set, and writes those groups to
 * their views. Seventeen click listeners, attached on a full rebind, all pass through one dispatch
 * method that calls the current model with a fixed index.
 */
package com.melnefen.jxttn.djh.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.melnefen.jxttn.djh.BR;
import com.melnefen.jxttn.djh.R;
import com.melnefen.jxttn.djh.bean.wz.WzAlertData;
import com.melnefen.jxttn.djh.model.WenzhangViewModel;

/**
 * Binds a WenzhangViewModel, set through variable id BR.Wz, to this layout. Dirty bits decide which
 * derived values are recomputed and which views are written on the next bind pass.
 */
public class WzNewsfragmentLayoutBindingImpl extends WzNewsfragmentLayoutBinding implements com.melnefen.jxttn.djh.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so this stays null and mapBindings gets nothing to inflate
     * separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that have an id but no binding expression to their slot in the
     * bindings array. These slots are 35 to 75, while slots 0 to 34 hold the views this class
     * writes to or listens on.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Set once in the static initializer and shared by every instance, because the id-to-slot
        // table is the same for every inflation of this layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index cast in the private constructor. For example,
        // R.id.scroll goes to slot 35, which the constructor casts to NestedScrollView.
        sViewsWithIds.put(R.id.scroll, 35);
        sViewsWithIds.put(R.id.topbg, 36);
        sViewsWithIds.put(R.id.logo, 37);
        sViewsWithIds.put(R.id.gif, 38);
        sViewsWithIds.put(R.id.tablayout1, 39);
        sViewsWithIds.put(R.id.yzbtext, 40);
        sViewsWithIds.put(R.id.yzbicon, 41);
        sViewsWithIds.put(R.id.page1, 42);
        sViewsWithIds.put(R.id.tablayout2, 43);
        sViewsWithIds.put(R.id.yhftext, 44);
        sViewsWithIds.put(R.id.yhficon, 45);
        sViewsWithIds.put(R.id.page2, 46);
        sViewsWithIds.put(R.id.tablayout3, 47);
        sViewsWithIds.put(R.id.page3, 48);
        sViewsWithIds.put(R.id.barrier, 49);
        sViewsWithIds.put(R.id.fg1, 50);
        sViewsWithIds.put(R.id.yjicon, 51);
        sViewsWithIds.put(R.id.yjtxt, 52);
        sViewsWithIds.put(R.id.yjbg, 53);
        sViewsWithIds.put(R.id.zltxt, 54);
        sViewsWithIds.put(R.id.dcl, 55);
        sViewsWithIds.put(R.id.ycs, 56);
        sViewsWithIds.put(R.id.jjcs, 57);
        sViewsWithIds.put(R.id.ybj, 58);
        sViewsWithIds.put(R.id.daytx, 59);
        sViewsWithIds.put(R.id.lpview, 60);
        sViewsWithIds.put(R.id.wztb, 61);
        sViewsWithIds.put(R.id.fg2, 62);
        sViewsWithIds.put(R.id.dcicon, 63);
        sViewsWithIds.put(R.id.dctxt, 64);
        sViewsWithIds.put(R.id.wzdc, 65);
        sViewsWithIds.put(R.id.fg3, 66);
        sViewsWithIds.put(R.id.spicon, 67);
        sViewsWithIds.put(R.id.sptxt, 68);
        sViewsWithIds.put(R.id.sprecycle, 69);
        sViewsWithIds.put(R.id.fg4, 70);
        sViewsWithIds.put(R.id.jbicon, 71);
        sViewsWithIds.put(R.id.jbtxt, 72);
        sViewsWithIds.put(R.id.jbxian, 73);
        sViewsWithIds.put(R.id.jbbarrier, 74);
        sViewsWithIds.put(R.id.jblist, 75);
    }

    // dirty flags: 0x1 Wz.clickPostion, 0x2 Wz.wzAlertData, 0x4 Wz.wzjianbaoItemIndex, 0x8 Wz, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback15;
    /**
     * Each listener is created once in the constructor with a fixed source id from 1 to 17. A
     * click on any of them comes back to _internalCallbackOnClick with that id, so the listeners
     * never need replacing when the model changes.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback3;

    /**
     * Fills a 76-slot array, one slot per bound or id-carrying view, and passes it to the private
     * constructor, which casts each slot to its view field.
     */
    public WzNewsfragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of local observer slots. It matches the ids 0, 1 and 2
     * used in updateLiveDataRegistration and in the onFieldChange switch.
     */
    private WzNewsfragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[49]
            , (android.widget.ImageView) bindings[59]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[30]
            , (android.widget.ImageView) bindings[63]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[55]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[18]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[64]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.melnefen.jxttn.view.SkinImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[74]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[71]
            , (me.jingbin.library.ByRecyclerView) bindings[75]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[72]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[73]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[57]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[37]
            , (com.melnefen.jxttn.view.loopview.LooperVerticalView) bindings[60]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[9]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[11]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[13]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[14]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[22]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[23]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[33]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[32]
            , (androidx.viewpager.widget.ViewPager) bindings[42]
            , (androidx.viewpager.widget.ViewPager) bindings[46]
            , (androidx.viewpager.widget.ViewPager) bindings[48]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[35]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[67]
            , (me.jingbin.library.ByRecyclerView) bindings[69]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[68]
            , (com.angcyo.tablayout.DslTabLayout) bindings[39]
            , (com.angcyo.tablayout.DslTabLayout) bindings[43]
            , (com.angcyo.tablayout.DslTabLayout) bindings[47]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[36]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[31]
            , (me.jingbin.library.ByRecyclerView) bindings[65]
            , (com.pribevan.view.webview.BaseWebView) bindings[61]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[58]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[21]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[56]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[19]
            , (android.widget.ImageView) bindings[45]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[44]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[51]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[52]
            , (android.widget.ImageView) bindings[41]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[40]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[17]
            , (com.melnefen.jxttn.attendance.view.CustormListTextTitle) bindings[54]
            );
        // Clears the tags that mapBindings used to find these views in slots 0 to 34, so no
        // leftover tag stays on them.
        this.daytxt.setTag(null);
        this.dclnum.setTag(null);
        this.ftclick.setTag(null);
        this.fy.setTag(null);
        this.fyzsq.setTag(null);
        this.group1.setTag(null);
        this.group2.setTag(null);
        this.group3.setTag(null);
        this.hf.setTag(null);
        this.hfzsq.setTag(null);
        this.jbday.setTag(null);
        this.jbdaybg.setTag(null);
        this.jbmounth.setTag(null);
        this.jbmounthbg.setTag(null);
        this.jbweek.setTag(null);
        this.jbweekbg.setTag(null);
        this.jjcsnum.setTag(null);
        this.list.setTag(null);
        this.more1.setTag(null);
        this.more2.setTag(null);
        this.more3.setTag(null);
        this.more4.setTag(null);
        this.more7.setTag(null);
        this.more8.setTag(null);
        this.more9.setTag(null);
        this.mounthtxt.setTag(null);
        this.pl.setTag(null);
        this.plzsq.setTag(null);
        this.search.setTag(null);
        this.sendft.setTag(null);
        this.telsearch.setTag(null);
        this.weektxt.setTag(null);
        this.ybjnum.setTag(null);
        this.ycsnum.setTag(null);
        this.zlnum.setTag(null);
        // Links this binding to the root view so the binding can later be found from the root.
        setRootTag(root);
        // listeners
        mCallback15 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 15);
        // Source ids set here pick the branch in _internalCallbackOnClick. Which view gets which
        // id is decided only where the listeners are attached in executeBindings.
        mCallback2 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 16);
        mCallback9 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 13);
        mCallback8 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 14);
        mCallback7 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 11);
        mCallback6 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 12);
        mCallback5 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 5);
        mCallback17 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 17);
        mCallback4 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 10);
        mCallback3 = new com.melnefen.jxttn.djh.generated.callback.OnClickListener(this, 3);
        // Schedules a first pass with the full-rebind bit, so every view is written and every
        // listener is attached before anything is observed.
        invalidateAll();
    }

    /**
     * Assigns 0x10 instead of OR-ing it in. Nothing is lost, because every mask in executeBindings
     * (0x1f, 0x19, 0x1a, 0x1c, 0x10) contains 0x10, so a full rebind already covers bits 0x1 to
     * 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Called outside the lock so the flag write finishes before a pass can be scheduled.
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones start value before the constructor
     * resets it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called by the binding framework with a variable id. The boolean result tells the caller
     * whether this layout uses that id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.Wz is accepted. Any other id returns false and leaves state untouched, and no
        // cast is attempted.
        if (BR.Wz == variableId) {
            setWz((com.melnefen.jxttn.djh.model.WenzhangViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and sets bit 0x8. That bit is in the 0x19, 0x1a and 0x1c masks, so all
     * three groups are recomputed and each observer slot moves to the new model's LiveData. Bit
     * 0x10 is not set, so the listeners are not attached again; they read mWz at click time.
     */
    public void setWz(@Nullable com.melnefen.jxttn.djh.model.WenzhangViewModel Wz) {
        this.mWz = Wz;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets anything observing this binding for BR.Wz see the change before the rebind is
        // requested.
        notifyPropertyChanged(BR.Wz);
        super.requestRebind();
    }

    /**
     * localFieldId is the observer slot given to updateLiveDataRegistration. Slot 0 is
     * clickPostion, 1 is wzAlertData and 2 is wzjianbaoItemIndex. An unknown slot returns false
     * and marks nothing. A true result tells the framework that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWzClickPostion((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeWzWzAlertData((androidx.lifecycle.MutableLiveData<com.melnefen.jxttn.djh.bean.wz.WzAlertData>) object, fieldId);
            case 2 :
                return onChangeWzWzjianbaoItemIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWzClickPostion(androidx.lifecycle.MutableLiveData<java.lang.Integer> WzClickPostion, int fieldId) {
        // Only a change reported as BR._all marks this field dirty. Any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the clickPostion handler but sets bit 0x2, so the five count texts
     * are rebuilt on the next pass.
     */
    private boolean onChangeWzWzAlertData(androidx.lifecycle.MutableLiveData<com.melnefen.jxttn.djh.bean.wz.WzAlertData> WzWzAlertData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for the report-period selector, which rebuilds backgrounds, background
     * visibilities and text colours for the day, week and month items.
     */
    private boolean onChangeWzWzjianbaoItemIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> WzWzjianbaoItemIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's pass after requestRebind. Each compute block and its matching write
     * block test the same mask, so a view is only written with a value computed in this same pass.
     * The zero and null defaults below are never written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under one lock. A change that arrives while this pass is
        // running sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once so a setWz during this pass cannot mix values from two models.
        WenzhangViewModel wz = mWz;
        int fyVisibility = 0;
        int hfVisibility = 0;
        int plVisibility = 0;
        int fyImage = 0;
        int hfImage = 0;
        int plImage = 0;
        String allnumBjString = null;
        String allnumCsString = null;
        String allnumZbString = null;
        String allnumJjcsString = null;
        String allnumRepString = null;
        Drawable jbdayBackground = null;
        Drawable jbweekBackground = null;
        Drawable jbmounthBackground = null;
        int jbdaybgVisibility = 0;
        int jbweekbgVisibility = 0;
        int jbmounthbgVisibility = 0;
        int daytxtColor = 0;
        int weektxtColor = 0;
        int mounthtxtColor = 0;

        // 0x1f is the union of all five bits. If none is set, nothing is computed and every write
        // block below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means full rebind, model replaced, or clickPostion changed.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Integer> wzClickPostion = null;
                if (wz != null) {
                    // read Wz.clickPostion
                    wzClickPostion = wz.getClickPostion();
                }
                // Moves observer slot 0 to the current clickPostion LiveData. When the model or
                // its getter yields null, no LiveData is observed in that slot.
                updateLiveDataRegistration(0, wzClickPostion);

                Integer wzClickPostionValue = null;
                if (wzClickPostion != null) {
                    // read Wz.clickPostion.value
                    wzClickPostionValue = wzClickPostion.getValue();
                }
                // A missing LiveData or a null value becomes 0. For example, a new model with no
                // value yet shows the first tab as selected.
                int clickPostion = ViewDataBinding.safeUnbox(wzClickPostionValue);
                boolean clickPostionIs0 = clickPostion == 0;
                boolean clickPostionIs1 = clickPostion == 1;
                boolean clickPostionIs2 = clickPostion == 2;

                // Only the matching tab is visible and shows its _select image. For example, value
                // 1 gives fy GONE with wz_fy_bt, hf VISIBLE with wz_hf_bt_select, and pl GONE with
                // wz_pl_bt. A value outside 0 to 2 hides all three and shows every default image.
                fyVisibility = clickPostionIs0 ? View.VISIBLE : View.GONE;
                hfVisibility = clickPostionIs1 ? View.VISIBLE : View.GONE;
                plVisibility = clickPostionIs2 ? View.VISIBLE : View.GONE;
                fyImage = clickPostionIs0 ? R.mipmap.wz_fy_bt_select : R.mipmap.wz_fy_bt;
                hfImage = clickPostionIs1 ? R.mipmap.wz_hf_bt_select : R.mipmap.wz_hf_bt;
                plImage = clickPostionIs2 ? R.mipmap.wz_pl_bt_select : R.mipmap.wz_pl_bt;
            }
            // 0x1a means full rebind, model replaced, or wzAlertData changed.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<WzAlertData> wzWzAlertData = null;
                if (wz != null) {
                    // read Wz.wzAlertData
                    wzWzAlertData = wz.getWzAlertData();
                }
                // Moves observer slot 1 to the current wzAlertData LiveData, so a new value
                // reaches onFieldChange case 1.
                updateLiveDataRegistration(1, wzWzAlertData);

                WzAlertData wzAlertDataValue = null;
                if (wzWzAlertData != null) {
                    // read Wz.wzAlertData.value
                    wzAlertDataValue = wzWzAlertData.getValue();
                }
                // With no model, no LiveData or a null value, all five counts stay 0 and every
                // count view shows "0".
                int allnumBj = 0;
                int allnumCs = 0;
                int allnumZb = 0;
                int allnumJjcs = 0;
                int allnumRep = 0;
                if (wzAlertDataValue != null) {
                    allnumBj = wzAlertDataValue.getAllnum_bj();
                    allnumCs = wzAlertDataValue.getAllnum_cs();
                    allnumZb = wzAlertDataValue.getAllnum_zb();
                    allnumJjcs = wzAlertDataValue.getAllnum_jjcs();
                    allnumRep = wzAlertDataValue.getAllnum_rep();
                }
                // Each count is turned into its decimal string, so a negative count shows with its
                // minus sign.
                allnumBjString = String.valueOf(allnumBj);
                allnumCsString = String.valueOf(allnumCs);
                allnumZbString = String.valueOf(allnumZb);
                allnumJjcsString = String.valueOf(allnumJjcs);
                allnumRepString = String.valueOf(allnumRep);
            }
            // 0x1c means full rebind, model replaced, or wzjianbaoItemIndex changed.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Integer> wzWzjianbaoItemIndex = null;
                if (wz != null) {
                    // read Wz.wzjianbaoItemIndex
                    wzWzjianbaoItemIndex = wz.getWzjianbaoItemIndex();
                }
                // Moves observer slot 2 to the current wzjianbaoItemIndex LiveData, so a new value
                // reaches onFieldChange case 2.
                updateLiveDataRegistration(2, wzWzjianbaoItemIndex);

                Integer wzjianbaoItemIndexValue = null;
                if (wzWzjianbaoItemIndex != null) {
                    // read Wz.wzjianbaoItemIndex.value
                    wzjianbaoItemIndexValue = wzWzjianbaoItemIndex.getValue();
                }
                // Null becomes 0, which selects the day item. Index 0 is day, 1 is week and 2 is
                // month, matching the indices that the jbday, jbweek and jbmounth clicks send to
                // clickWzJianBao.
                int jianbaoItemIndex = ViewDataBinding.safeUnbox(wzjianbaoItemIndexValue);
                boolean jianbaoIs0 = jianbaoItemIndex == 0;
                boolean jianbaoIs1 = jianbaoItemIndex == 1;
                boolean jianbaoIs2 = jianbaoItemIndex == 2;

                // Each drawable is loaded with its own view's context so the view's theme applies.
                // For example, index 1 gives jbweek the select background, makes jbweekbg VISIBLE
                // and gives weektxt wz_jiangbao_select_txt_color, while day and month get the
                // default background, GONE and R.color._ffffff.
                jbweekBackground = AppCompatResources.getDrawable(this.jbweek.getContext(),
                        jianbaoIs1 ? R.drawable.wz_jianbao_click_select_bg : R.drawable.wz_jianbao_click_default_bg);
                jbweekbgVisibility = jianbaoIs1 ? View.VISIBLE : View.GONE;
                weektxtColor = getColorFromResource(this.weektxt,
                        jianbaoIs1 ? R.color.wz_jiangbao_select_txt_color : R.color._ffffff);
                daytxtColor = getColorFromResource(this.daytxt,
                        jianbaoIs0 ? R.color.wz_jiangbao_select_txt_color : R.color._ffffff);
                jbdayBackground = AppCompatResources.getDrawable(this.jbday.getContext(),
                        jianbaoIs0 ? R.drawable.wz_jianbao_click_select_bg : R.drawable.wz_jianbao_click_default_bg);
                jbdaybgVisibility = jianbaoIs0 ? View.VISIBLE : View.GONE;
                mounthtxtColor = getColorFromResource(this.mounthtxt,
                        jianbaoIs2 ? R.color.wz_jiangbao_select_txt_color : R.color._ffffff);
                jbmounthBackground = AppCompatResources.getDrawable(this.jbmounth.getContext(),
                        jianbaoIs2 ? R.drawable.wz_jianbao_click_select_bg : R.drawable.wz_jianbao_click_default_bg);
                jbmounthbgVisibility = jianbaoIs2 ? View.VISIBLE : View.GONE;
            }
        }

        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // Writes the report-period selector state computed under the same 0x1c mask above.
            this.daytxt.setTextColor(daytxtColor);
            ViewBindingAdapter.setBackground(this.jbday, jbdayBackground);
            this.jbdaybg.setVisibility(jbdaybgVisibility);
            ViewBindingAdapter.setBackground(this.jbmounth, jbmounthBackground);
            this.jbmounthbg.setVisibility(jbmounthbgVisibility);
            ViewBindingAdapter.setBackground(this.jbweek, jbweekBackground);
            this.jbweekbg.setVisibility(jbweekbgVisibility);
            this.mounthtxt.setTextColor(mounthtxtColor);
            this.weektxt.setTextColor(weektxtColor);
        }
        // Each text view gets one field of the alert data: dclnum gets allnum_zb, jjcsnum
        // allnum_jjcs, ybjnum allnum_bj, ycsnum allnum_cs and zlnum allnum_rep.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.dclnum, allnumZbString);
            TextViewBindingAdapter.setText(this.jjcsnum, allnumJjcsString);
            TextViewBindingAdapter.setText(this.ybjnum, allnumBjString);
            TextViewBindingAdapter.setText(this.ycsnum, allnumCsString);
            TextViewBindingAdapter.setText(this.zlnum, allnumRepString);
        }
        // Listeners are attached only on a full rebind. They do not depend on the model, so
        // replacing the model or changing observed data does not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {
            // Attaching a listener to a view also makes it clickable. The callback ids chosen here
            // decide which model method and index each view triggers.
            this.ftclick.setOnClickListener(mCallback10);
            this.fy.setOnClickListener(mCallback1);
            this.hf.setOnClickListener(mCallback2);
            this.jbday.setOnClickListener(mCallback13);
            this.jbmounth.setOnClickListener(mCallback15);
            this.jbweek.setOnClickListener(mCallback14);
            this.more1.setOnClickListener(mCallback5);
            this.more2.setOnClickListener(mCallback6);
            this.more3.setOnClickListener(mCallback7);
            this.more4.setOnClickListener(mCallback8);
            this.more7.setOnClickListener(mCallback11);
            this.more8.setOnClickListener(mCallback12);
            this.more9.setOnClickListener(mCallback16);
            this.pl.setOnClickListener(mCallback3);
            this.search.setOnClickListener(mCallback4);
            this.sendft.setOnClickListener(mCallback17);
            this.telsearch.setOnClickListener(mCallback9);
        }
        // fyzsq and group1 share one visibility value, as do hfzsq with group2 and plzsq with
        // group3. Each marker shows and hides with its tab's content group.
        if ((dirtyFlags & 0x19L) != 0) {
            this.fy.setImageResource(fyImage);
            this.fyzsq.setVisibility(fyVisibility);
            this.group1.setVisibility(fyVisibility);
            this.group2.setVisibility(hfVisibility);
            this.group3.setVisibility(plVisibility);
            this.hf.setImageResource(hfImage);
            this.hfzsq.setVisibility(hfVisibility);
            this.pl.setImageResource(plImage);
            this.plzsq.setVisibility(plVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mWz at click time and does nothing if no model is set, so a click that
        // comes before setWz or after it is cleared is dropped. The tabs fy, hf and pl (ids 1 to
        // 3) send indices 0 to 2, the same values executeBindings tests in clickPostion.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.click(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.click(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.click(callbackArg_0, 2);
                }
                break;
            }
            // Id 4 comes from the search view and passes only the clicked view, with no index.
            case 4: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.clickSearch(callbackArg_0);
                }
                break;
            }
            // Ids 5 to 12, 16 and 17 all go to clickMore. The view's callback id sets the second
            // argument: more1 to more4 send 1 to 4, telsearch 5, ftclick 6, more7 7, more8 8 and
            // more9 9.
            case 5: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.clickMore(callbackArg_0, 1);
                }
                break;
            }
            case 6: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.clickMore(callbackArg_0, 2);
                }
                break;
            }
            case 7: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.clickMore(callbackArg_0, 3);
                }
                break;
            }
            case 8: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.clickMore(callbackArg_0, 4);
                }
                break;
            }
            case 9: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.clickMore(callbackArg_0, 5);
                }
                break;
            }
            case 10: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.clickMore(callbackArg_0, 6);
                }
                break;
            }
            case 11: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.clickMore(callbackArg_0, 7);
                }
                break;
            }
            case 12: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.clickMore(callbackArg_0, 8);
                }
                break;
            }
            // Ids 13 to 15 come from jbday, jbweek and jbmounth and send 0, 1 and 2, the indices
            // executeBindings compares with wzjianbaoItemIndex.
            case 13: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.clickWzJianBao(callbackArg_0, 0);
                }
                break;
            }
            case 14: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.clickWzJianBao(callbackArg_0, 1);
                }
                break;
            }
            case 15: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.clickWzJianBao(callbackArg_0, 2);
                }
                break;
            }
            case 16: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.clickMore(callbackArg_0, 9);
                }
                break;
            }
            // Id 17 comes from the sendft view and passes 6 to clickMore, the same argument that
            // id 10 from ftclick passes.
            case 17: {
                WenzhangViewModel wz = mWz;
                if (wz != null) {
                    wz.clickMore(callbackArg_0, 6);
                }
                break;
            }
        }
    }
}
