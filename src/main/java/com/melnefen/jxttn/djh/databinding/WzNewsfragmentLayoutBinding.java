/*
 * Holds one public final reference per bound view, plus the nullable model behind Wz. The Impl
 * subclass passes every view into the protected constructor and implements setWz. WzNewsFragment
 * then reads views straight off the fields, as it does with wztb, and gives the model to setWz.
 * Every view field is final, so each reference stays fixed for the binding's lifetime and no field
 * can be pointed at another view later.
 */
package com.melnefen.jxttn.djh.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.angcyo.tablayout.DslTabLayout;
import com.melnefen.jxttn.attendance.view.CustormListTextTitle;
import com.melnefen.jxttn.djh.model.WenzhangViewModel;
import com.melnefen.jxttn.view.SkinImageView;
import com.melnefen.jxttn.view.loopview.LooperVerticalView;
import com.pribevan.view.webview.BaseWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.jingbin.library.ByRecyclerView;

/**
 * Base class of the binding for layout wz_newsfragment_layout, as the data-binding compiler
 * generates it: one field per view of the layout that has an id or an expression, in alphabetical
 * order, and the WenzhangViewModel variable {@code Wz}. The views are found by
 * {@link WzNewsfragmentLayoutBindingImpl}, which the fragment constructs on the inflated layout.
 */
public abstract class WzNewsfragmentLayoutBinding extends ViewDataBinding {
    /**
     * barrier and jbbarrier are ConstraintLayout Barrier helpers: they draw nothing and hold no
     * content, and only give other views' constraints a moving edge.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * daytx is an ImageView and daytxt is a CustormListTextTitle, and since the names differ by
     * one letter, check the type when picking one.
     */
    @NonNull
    public final ImageView daytx;

    /**
     * CustormListTextTitle is a plain TextView subclass, so this field and the others of that type
     * take the full TextView API, such as setText, directly.
     */
    @NonNull
    public final CustormListTextTitle daytxt;

    @NonNull
    public final ImageView dcicon;

    @NonNull
    public final CustormListTextTitle dcl;

    @NonNull
    public final CustormListTextTitle dclnum;

    @NonNull
    public final CustormListTextTitle dctxt;

    /**
     * fg1 to fg4 are four ImageView fields in a row, and the constructor receives them in this
     * same order.
     */
    @NonNull
    public final ImageView fg1;

    @NonNull
    public final ImageView fg2;

    @NonNull
    public final ImageView fg3;

    @NonNull
    public final ImageView fg4;

    @NonNull
    public final ImageView ftclick;

    @NonNull
    public final ImageView fy;

    @NonNull
    public final ImageView fyzsq;

    @NonNull
    public final SkinImageView gif;

    @NonNull
    public final ConstraintLayout group1;

    @NonNull
    public final ConstraintLayout group2;

    @NonNull
    public final ConstraintLayout group3;

    @NonNull
    public final ImageView hf;

    @NonNull
    public final ImageView hfzsq;

    @NonNull
    public final Barrier jbbarrier;

    @NonNull
    public final ImageView jbday;

    @NonNull
    public final ImageView jbdaybg;

    @NonNull
    public final ImageView jbicon;

    @NonNull
    public final ByRecyclerView jblist;

    @NonNull
    public final ImageView jbmounth;

    @NonNull
    public final ImageView jbmounthbg;

    @NonNull
    public final CustormListTextTitle jbtxt;

    @NonNull
    public final ImageView jbweek;

    @NonNull
    public final ImageView jbweekbg;

    @NonNull
    public final ImageView jbxian;

    @NonNull
    public final CustormListTextTitle jjcs;

    @NonNull
    public final CustormListTextTitle jjcsnum;

    /**
     * list is typed SmartRefreshLayout, not ByRecyclerView; the ByRecyclerView fields are jblist,
     * sprecycle and wzdc.
     */
    @NonNull
    public final SmartRefreshLayout list;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final LooperVerticalView lpview;

    /**
     * The numbering runs more1 to more4 and then more7 to more9, so there is no more5 or more6
     * field to refer to.
     */
    @NonNull
    public final CustormListTextTitle more1;

    @NonNull
    public final CustormListTextTitle more2;

    @NonNull
    public final CustormListTextTitle more3;

    @NonNull
    public final CustormListTextTitle more4;

    @NonNull
    public final CustormListTextTitle more7;

    @NonNull
    public final CustormListTextTitle more8;

    @NonNull
    public final CustormListTextTitle more9;

    @NonNull
    public final CustormListTextTitle mounthtxt;

    /**
     * page1 to page3 use androidx.viewpager.widget.ViewPager, the name Jetify's table gives
     * android/support/v4/view/ViewPager. Classes compiled against the Support Library name
     * therefore match this field's type after Jetify runs over them.
     */
    @NonNull
    public final ViewPager page1;

    @NonNull
    public final ViewPager page2;

    @NonNull
    public final ViewPager page3;

    @NonNull
    public final ImageView pl;

    @NonNull
    public final ImageView plzsq;

    /**
     * NestedScrollView comes from androidx.core.widget, the package that Jetify maps
     * android/support/v4/widget/ to.
     */
    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final ImageView search;

    @NonNull
    public final ImageView sendft;

    @NonNull
    public final ImageView spicon;

    @NonNull
    public final ByRecyclerView sprecycle;

    @NonNull
    public final CustormListTextTitle sptxt;

    @NonNull
    public final DslTabLayout tablayout1;

    @NonNull
    public final DslTabLayout tablayout2;

    @NonNull
    public final DslTabLayout tablayout3;

    @NonNull
    public final ImageView telsearch;

    @NonNull
    public final ImageView topbg;

    @NonNull
    public final CustormListTextTitle weektxt;

    @NonNull
    public final ByRecyclerView wzdc;

    /**
     * WzNewsFragment hands this field to bindWebView, which takes com.tencent.smtt.sdk.WebView, so
     * BaseWebView has to stay a subclass of it for that call to compile.
     */
    @NonNull
    public final BaseWebView wztb;

    @NonNull
    public final CustormListTextTitle ybj;

    @NonNull
    public final CustormListTextTitle ybjnum;

    @NonNull
    public final CustormListTextTitle ycs;

    @NonNull
    public final CustormListTextTitle ycsnum;

    @NonNull
    public final ImageView yhficon;

    @NonNull
    public final CustormListTextTitle yhftext;

    @NonNull
    public final ImageView yjbg;

    @NonNull
    public final ImageView yjicon;

    @NonNull
    public final CustormListTextTitle yjtxt;

    @NonNull
    public final ImageView yzbicon;

    @NonNull
    public final CustormListTextTitle yzbtext;

    @NonNull
    public final CustormListTextTitle zlnum;

    @NonNull
    public final CustormListTextTitle zltxt;

    /**
     * The field starts null and only subclasses can write it. WzNewsFragment calls setWz in
     * onCreateView right after setting the lifecycle owner.
     */
    @Nullable
    protected WenzhangViewModel mWz;

    /**
     * Takes one parameter per field, in the fields' order. Most parameters share a type, ImageView
     * or CustormListTextTitle, so a caller that swaps two of them still compiles and binds each
     * field to the other's view. Adding or removing a field means changing this list, the
     * assignments and the caller together.
     */
    protected WzNewsfragmentLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Barrier barrier,
            ImageView daytx,
            CustormListTextTitle daytxt,
            ImageView dcicon,
            CustormListTextTitle dcl,
            CustormListTextTitle dclnum,
            CustormListTextTitle dctxt,
            ImageView fg1,
            ImageView fg2,
            ImageView fg3,
            ImageView fg4,
            ImageView ftclick,
            ImageView fy,
            ImageView fyzsq,
            SkinImageView gif,
            ConstraintLayout group1,
            ConstraintLayout group2,
            ConstraintLayout group3,
            ImageView hf,
            ImageView hfzsq,
            Barrier jbbarrier,
            ImageView jbday,
            ImageView jbdaybg,
            ImageView jbicon,
            ByRecyclerView jblist,
            ImageView jbmounth,
            ImageView jbmounthbg,
            CustormListTextTitle jbtxt,
            ImageView jbweek,
            ImageView jbweekbg,
            ImageView jbxian,
            CustormListTextTitle jjcs,
            CustormListTextTitle jjcsnum,
            SmartRefreshLayout list,
            ImageView logo,
            LooperVerticalView lpview,
            CustormListTextTitle more1,
            CustormListTextTitle more2,
            CustormListTextTitle more3,
            CustormListTextTitle more4,
            CustormListTextTitle more7,
            CustormListTextTitle more8,
            CustormListTextTitle more9,
            CustormListTextTitle mounthtxt,
            ViewPager page1,
            ViewPager page2,
            ViewPager page3,
            ImageView pl,
            ImageView plzsq,
            NestedScrollView scroll,
            ImageView search,
            ImageView sendft,
            ImageView spicon,
            ByRecyclerView sprecycle,
            CustormListTextTitle sptxt,
            DslTabLayout tablayout1,
            DslTabLayout tablayout2,
            DslTabLayout tablayout3,
            ImageView telsearch,
            ImageView topbg,
            CustormListTextTitle weektxt,
            ByRecyclerView wzdc,
            BaseWebView wztb,
            CustormListTextTitle ybj,
            CustormListTextTitle ybjnum,
            CustormListTextTitle ycs,
            CustormListTextTitle ycsnum,
            ImageView yhficon,
            CustormListTextTitle yhftext,
            ImageView yjbg,
            ImageView yjicon,
            CustormListTextTitle yjtxt,
            ImageView yzbicon,
            CustormListTextTitle yzbtext,
            CustormListTextTitle zlnum,
            CustormListTextTitle zltxt) {
        // Java requires this call first. ViewDataBinding receives the binding component (null as
        // WzNewsFragment builds it), the root view and localFieldCount.
        super(bindingComponent, root, localFieldCount);
        // Each final field must be assigned exactly once here, so the compiler rejects a field
        // that gains no assignment.
        this.barrier = barrier;
        this.daytx = daytx;
        this.daytxt = daytxt;
        this.dcicon = dcicon;
        this.dcl = dcl;
        this.dclnum = dclnum;
        this.dctxt = dctxt;
        this.fg1 = fg1;
        this.fg2 = fg2;
        this.fg3 = fg3;
        this.fg4 = fg4;
        this.ftclick = ftclick;
        this.fy = fy;
        this.fyzsq = fyzsq;
        this.gif = gif;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.hf = hf;
        this.hfzsq = hfzsq;
        this.jbbarrier = jbbarrier;
        this.jbday = jbday;
        this.jbdaybg = jbdaybg;
        this.jbicon = jbicon;
        this.jblist = jblist;
        this.jbmounth = jbmounth;
        this.jbmounthbg = jbmounthbg;
        this.jbtxt = jbtxt;
        this.jbweek = jbweek;
        this.jbweekbg = jbweekbg;
        this.jbxian = jbxian;
        this.jjcs = jjcs;
        this.jjcsnum = jjcsnum;
        this.list = list;
        this.logo = logo;
        this.lpview = lpview;
        this.more1 = more1;
        this.more2 = more2;
        this.more3 = more3;
        this.more4 = more4;
        this.more7 = more7;
        this.more8 = more8;
        this.more9 = more9;
        this.mounthtxt = mounthtxt;
        this.page1 = page1;
        this.page2 = page2;
        this.page3 = page3;
        this.pl = pl;
        this.plzsq = plzsq;
        this.scroll = scroll;
        this.search = search;
        this.sendft = sendft;
        this.spicon = spicon;
        this.sprecycle = sprecycle;
        this.sptxt = sptxt;
        this.tablayout1 = tablayout1;
        this.tablayout2 = tablayout2;
        this.tablayout3 = tablayout3;
        this.telsearch = telsearch;
        this.topbg = topbg;
        this.weektxt = weektxt;
        this.wzdc = wzdc;
        this.wztb = wztb;
        this.ybj = ybj;
        this.ybjnum = ybjnum;
        this.ycs = ycs;
        this.ycsnum = ycsnum;
        this.yhficon = yhficon;
        this.yhftext = yhftext;
        this.yjbg = yjbg;
        this.yjicon = yjicon;
        this.yjtxt = yjtxt;
        this.yzbicon = yzbicon;
        this.yzbtext = yzbtext;
        this.zlnum = zlnum;
        this.zltxt = zltxt;
    }

    /**
     * WzNewsFragment calls this once per view creation with the fragment-scoped view model, so a
     * recreated view gets the same model back. Passing null is allowed.
     */
    public abstract void setWz(@Nullable WenzhangViewModel wz);
}
