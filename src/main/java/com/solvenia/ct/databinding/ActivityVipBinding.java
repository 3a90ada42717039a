/*
 * Declares the ten view fields of the VIP screen binding and fills them once from the constructor,
 * whose argument order must match the subclass's super call. The super call passes 0 as the count
 * of observed local fields, so no observable data is watched.
 */
package com.solvenia.ct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityVipBinding extends ViewDataBinding {

  @NonNull
  public final ImageView topImage;
  @NonNull
  public final ConstraintLayout clPay;
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final LinearLayout llAliPay;
  @NonNull
  public final LinearLayout llWechatPay;
  @NonNull
  public final RecyclerView primaryList;
  @NonNull
  public final RecyclerView secondaryList;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final TextView tvOpen;
  @NonNull
  public final TextView tvPayAgree;
  /**
   * Each argument goes straight into its final field; the subclass passes backImage from the view
   * with id ivSelect and secondaryList from rvVip, so field names and view ids differ.
   */
  public ActivityVipBinding(Object _bindingComponent, View _root,
      ImageView topImage, ConstraintLayout clPay, ImageView backImage, LinearLayout llAliPay,
      LinearLayout llWechatPay, RecyclerView primaryList, RecyclerView secondaryList,
      NestedScrollView scrollView, TextView tvOpen, TextView tvPayAgree) {
    super(_bindingComponent, _root, 0);
    this.topImage = topImage;
    this.clPay = clPay;
    this.backImage = backImage;
    this.llAliPay = llAliPay;
    this.llWechatPay = llWechatPay;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.scrollView = scrollView;
    this.tvOpen = tvOpen;
    this.tvPayAgree = tvPayAgree;
  }
}
