/*
 * Binds the RAM booster screen's inflated layout to typed view references. Callers use one of the
 * two inflate methods, which inflate R.layout.activity_ram_booster and hand the result to bind, or
 * call bind directly on a view that is already inflated. bind looks up every required child by id
 * in a fixed order and only builds the object once all lookups succeed, so a returned binding
 * never holds a null field. The first missing view ends the lookups, and bind throws with that
 * view's resource name. After that the binding holds no state beyond the references it was built
 * with.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.antivirus_model.ArcProgress;

/**
 * The class is final, and its only constructor is private, so instances come from bind alone,
 * whether called directly or through inflate.
 */
public final class ActivityRamBoosterBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout, and getRoot returns it; it is the top
   * of the inflated hierarchy rather than one of the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final, is assigned once in the constructor, and is non-null because
   * bind returns before constructing if any lookup gives null; the names are kept as they stand,
   * including the capitalised BottomLay.
   */
  @NonNull
  public final LinearLayout BottomLay;

  @NonNull
  public final RelativeLayout animationLay;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView appImg1;

  @NonNull
  public final ImageView appImg2;

  @NonNull
  public final ImageView appImg3;

  @NonNull
  public final ImageView appImg4;

  @NonNull
  public final RelativeLayout appLay;

  @NonNull
  public final RelativeLayout appsCountLayer;

  @NonNull
  public final RelativeLayout appsLayer;

  @NonNull
  public final RelativeLayout bottomHeader;

  @NonNull
  public final Button btnBoostNow;

  @NonNull
  public final LinearLayout btnBoostNowlay;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final ImageView firstSnowImg;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView insText;

  @NonNull
  public final TextView killingMsg;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final TextView memoryCleanedMsg;

  @NonNull
  public final RelativeLayout mobileLay;

  @NonNull
  public final TextView noItemTxt;

  @NonNull
  public final TextView pleaseWaitText;

  @NonNull
  public final TextView processTitle;

  @NonNull
  public final RelativeLayout processingAppLay;

  @NonNull
  public final TextView ramFree;

  @NonNull
  public final TextView ramFreeLabel;

  @NonNull
  public final RelativeLayout ramFreeLayout;

  @NonNull
  public final RelativeLayout ramInfoLayer;

  @NonNull
  public final RelativeLayout ramLayer;

  @NonNull
  public final RelativeLayout ramPercentageLayout;

  /**
   * ArcProgress is a view class from this project's antivirus_model package; if the view found
   * under R.id.ram_progress is of some other class, the generic lookup in bind fails with
   * ClassCastException at the assignment rather than returning null.
   */
  @NonNull
  public final ArcProgress ramProgress;

  @NonNull
  public final TextView ramUsed;

  @NonNull
  public final TextView ramUsedByApps;

  @NonNull
  public final TextView ramUsedLabel;

  @NonNull
  public final RelativeLayout ramUsedLayout;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final ImageView rocketSmoke;

  @NonNull
  public final RelativeLayout rocketlay;

  @NonNull
  public final TextView runningAppsCount;

  @NonNull
  public final TextView runningAppsCountLabel;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * the list.
   */
  @NonNull
  public final RecyclerView runningList;

  @NonNull
  public final RelativeLayout showAppsLayer;

  @NonNull
  public final ImageView tickBase;

  @NonNull
  public final ImageView tickBorder;

  @NonNull
  public final ImageView tickImage;

  @NonNull
  public final RelativeLayout tickLay;

  /**
   * Parameter order matches both the field order and the argument order of the single call in
   * bind; since many parameters share a type (RelativeLayout, TextView, ImageView), swapping two
   * of the same type still compiles but binds the wrong views.
   */
  private ActivityRamBoosterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout BottomLay,
      @NonNull RelativeLayout animationLay, @NonNull ImageView appIcon, @NonNull ImageView appImg1,
      @NonNull ImageView appImg2, @NonNull ImageView appImg3, @NonNull ImageView appImg4,
      @NonNull RelativeLayout appLay, @NonNull RelativeLayout appsCountLayer,
      @NonNull RelativeLayout appsLayer, @NonNull RelativeLayout bottomHeader,
      @NonNull Button btnBoostNow, @NonNull LinearLayout btnBoostNowlay,
      @NonNull Button doneButton, @NonNull Button exitButton, @NonNull ImageView firstSnowImg,
      @NonNull ImageView imageView11, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull TextView insText, @NonNull TextView killingMsg, @NonNull RelativeLayout mainLay,
      @NonNull TextView memoryCleanedMsg, @NonNull RelativeLayout mobileLay,
      @NonNull TextView noItemTxt, @NonNull TextView pleaseWaitText, @NonNull TextView processTitle,
      @NonNull RelativeLayout processingAppLay, @NonNull TextView ramFree,
      @NonNull TextView ramFreeLabel, @NonNull RelativeLayout ramFreeLayout,
      @NonNull RelativeLayout ramInfoLayer, @NonNull RelativeLayout ramLayer,
      @NonNull RelativeLayout ramPercentageLayout, @NonNull ArcProgress ramProgress,
      @NonNull TextView ramUsed, @NonNull TextView ramUsedByApps, @NonNull TextView ramUsedLabel,
      @NonNull RelativeLayout ramUsedLayout, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout2, @NonNull ImageView rewardImage,
      @NonNull ImageView rocketSmoke, @NonNull RelativeLayout rocketlay,
      @NonNull TextView runningAppsCount, @NonNull TextView runningAppsCountLabel,
      @NonNull RecyclerView runningList, @NonNull RelativeLayout showAppsLayer,
      @NonNull ImageView tickBase, @NonNull ImageView tickBorder, @NonNull ImageView tickImage,
      @NonNull RelativeLayout tickLay) {
    // Plain field assignments with no checks, relying on bind having already rejected nulls.
    this.rootView = rootView;
    this.BottomLay = BottomLay;
    this.animationLay = animationLay;
    this.appIcon = appIcon;
    this.appImg1 = appImg1;
    this.appImg2 = appImg2;
    this.appImg3 = appImg3;
    this.appImg4 = appImg4;
    this.appLay = appLay;
    this.appsCountLayer = appsCountLayer;
    this.appsLayer = appsLayer;
    this.bottomHeader = bottomHeader;
    this.btnBoostNow = btnBoostNow;
    this.btnBoostNowlay = btnBoostNowlay;
    this.doneButton = doneButton;
    this.exitButton = exitButton;
    this.firstSnowImg = firstSnowImg;
    this.imageView11 = imageView11;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.insText = insText;
    this.killingMsg = killingMsg;
    this.mainLay = mainLay;
    this.memoryCleanedMsg = memoryCleanedMsg;
    this.mobileLay = mobileLay;
    this.noItemTxt = noItemTxt;
    this.pleaseWaitText = pleaseWaitText;
    this.processTitle = processTitle;
    this.processingAppLay = processingAppLay;
    this.ramFree = ramFree;
    this.ramFreeLabel = ramFreeLabel;
    this.ramFreeLayout = ramFreeLayout;
    this.ramInfoLayer = ramInfoLayer;
    this.ramLayer = ramLayer;
    this.ramPercentageLayout = ramPercentageLayout;
    this.ramProgress = ramProgress;
    this.ramUsed = ramUsed;
    this.ramUsedByApps = ramUsedByApps;
    this.ramUsedLabel = ramUsedLabel;
    this.ramUsedLayout = ramUsedLayout;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.rewardImage = rewardImage;
    this.rocketSmoke = rocketSmoke;
    this.rocketlay = rocketlay;
    this.runningAppsCount = runningAppsCount;
    this.runningAppsCountLabel = runningAppsCountLabel;
    this.runningList = runningList;
    this.showAppsLayer = showAppsLayer;
    this.tickBase = tickBase;
    this.tickBorder = tickBorder;
    this.tickImage = tickImage;
    this.tickLay = tickLay;
  }

  /**
   * Returns the same object bind received, so getRoot() is the view to pass to setContentView or
   * add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout_ attributes from the XML
   * are not turned into LayoutParams; the caller is expected to attach the root itself.
   */
  @NonNull
  public static ActivityRamBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams that fit that parent, whether or not
   * the root is attached to it.
   */
  @NonNull
  public static ActivityRamBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because inflate with true returns the parent instead of the
    // inflated view; attaching is done separately below so that root is the layout's own root.
    View root = inflater.inflate(R.layout.activity_ram_booster, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException after
      // inflation has already happened.
      parent.addView(root);
    }
    // Every path goes through bind, so a layout missing a required id fails here, at inflation
    // time.
    return bind(root);
  }

  /**
   * Works for any view inflated from a layout that contains all 52 required ids beneath a
   * RelativeLayout root; rootView must not be null.
   */
  @NonNull
  public static ActivityRamBoosterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, which the error message needs.
    int id;
    // The labelled block stands in for 52 separate throw sites: each failed lookup breaks to the
    // shared error code below, while success returns from inside the block.
    missingId: {
      id = R.id.BottomLay;
      // findChildViewById searches beneath rootView, and its result type is inferred from the
      // variable, so the cast to LinearLayout happens at this assignment.
      LinearLayout BottomLay = ViewBindings.findChildViewById(rootView, id);
      if (BottomLay == null) {
        // Lookups run in this fixed order and stop at the first miss, so only one missing view is
        // ever reported; if both appImg2 and tickLay were absent, the message would name appImg2.
        break missingId;
      }

      // Layout ids here use underscores where the field names use camel case (animation_lay
      // becomes animationLay); other ids match their field names exactly.
      id = R.id.animation_lay;
      RelativeLayout animationLay = ViewBindings.findChildViewById(rootView, id);
      if (animationLay == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appImg1;
      ImageView appImg1 = ViewBindings.findChildViewById(rootView, id);
      if (appImg1 == null) {
        break missingId;
      }

      id = R.id.appImg2;
      ImageView appImg2 = ViewBindings.findChildViewById(rootView, id);
      if (appImg2 == null) {
        break missingId;
      }

      id = R.id.appImg3;
      ImageView appImg3 = ViewBindings.findChildViewById(rootView, id);
      if (appImg3 == null) {
        break missingId;
      }

      id = R.id.appImg4;
      ImageView appImg4 = ViewBindings.findChildViewById(rootView, id);
      if (appImg4 == null) {
        break missingId;
      }

      id = R.id.appLay;
      RelativeLayout appLay = ViewBindings.findChildViewById(rootView, id);
      if (appLay == null) {
        break missingId;
      }

      id = R.id.apps_count_layer;
      RelativeLayout appsCountLayer = ViewBindings.findChildViewById(rootView, id);
      if (appsCountLayer == null) {
        break missingId;
      }

      id = R.id.apps_layer;
      RelativeLayout appsLayer = ViewBindings.findChildViewById(rootView, id);
      if (appsLayer == null) {
        break missingId;
      }

      id = R.id.bottomHeader;
      RelativeLayout bottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomHeader == null) {
        break missingId;
      }

      // btn_boost_now is a Button and btn_boost_nowlay is a LinearLayout; both lookups must
      // succeed, and neither depends on the other.
      id = R.id.btn_boost_now;
      Button btnBoostNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBoostNow == null) {
        break missingId;
      }

      id = R.id.btn_boost_nowlay;
      LinearLayout btnBoostNowlay = ViewBindings.findChildViewById(rootView, id);
      if (btnBoostNowlay == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.exitButton;
      Button exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.firstSnowImg;
      ImageView firstSnowImg = ViewBindings.findChildViewById(rootView, id);
      if (firstSnowImg == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.insText;
      TextView insText = ViewBindings.findChildViewById(rootView, id);
      if (insText == null) {
        break missingId;
      }

      id = R.id.killingMsg;
      TextView killingMsg = ViewBindings.findChildViewById(rootView, id);
      if (killingMsg == null) {
        break missingId;
      }

      id = R.id.mainLay;
      RelativeLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.memoryCleanedMsg;
      TextView memoryCleanedMsg = ViewBindings.findChildViewById(rootView, id);
      if (memoryCleanedMsg == null) {
        break missingId;
      }

      id = R.id.mobileLay;
      RelativeLayout mobileLay = ViewBindings.findChildViewById(rootView, id);
      if (mobileLay == null) {
        break missingId;
      }

      id = R.id.noItemTxt;
      TextView noItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (noItemTxt == null) {
        break missingId;
      }

      id = R.id.pleaseWaitText;
      TextView pleaseWaitText = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitText == null) {
        break missingId;
      }

      id = R.id.processTitle;
      TextView processTitle = ViewBindings.findChildViewById(rootView, id);
      if (processTitle == null) {
        break missingId;
      }

      id = R.id.processingAppLay;
      RelativeLayout processingAppLay = ViewBindings.findChildViewById(rootView, id);
      if (processingAppLay == null) {
        break missingId;
      }

      id = R.id.ram_free;
      TextView ramFree = ViewBindings.findChildViewById(rootView, id);
      if (ramFree == null) {
        break missingId;
      }

      id = R.id.ram_free_label;
      TextView ramFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ramFreeLabel == null) {
        break missingId;
      }

      id = R.id.ram_free_layout;
      RelativeLayout ramFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ramFreeLayout == null) {
        break missingId;
      }

      id = R.id.ram_info_layer;
      RelativeLayout ramInfoLayer = ViewBindings.findChildViewById(rootView, id);
      if (ramInfoLayer == null) {
        break missingId;
      }

      id = R.id.ram_layer;
      RelativeLayout ramLayer = ViewBindings.findChildViewById(rootView, id);
      if (ramLayer == null) {
        break missingId;
      }

      id = R.id.ram_percentage_layout;
      RelativeLayout ramPercentageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ramPercentageLayout == null) {
        break missingId;
      }

      // The view under R.id.ram_progress must be an ArcProgress or a subclass of it, or this
      // assignment throws ClassCastException before the null check runs.
      id = R.id.ram_progress;
      ArcProgress ramProgress = ViewBindings.findChildViewById(rootView, id);
      if (ramProgress == null) {
        break missingId;
      }

      id = R.id.ram_used;
      TextView ramUsed = ViewBindings.findChildViewById(rootView, id);
      if (ramUsed == null) {
        break missingId;
      }

      id = R.id.ram_used_by_apps;
      TextView ramUsedByApps = ViewBindings.findChildViewById(rootView, id);
      if (ramUsedByApps == null) {
        break missingId;
      }

      id = R.id.ram_used_label;
      TextView ramUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (ramUsedLabel == null) {
        break missingId;
      }

      id = R.id.ram_used_layout;
      RelativeLayout ramUsedLayout = ViewBindings.findChildViewById(rootView, id);
      if (ramUsedLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.rewardImage;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.rocketSmoke;
      ImageView rocketSmoke = ViewBindings.findChildViewById(rootView, id);
      if (rocketSmoke == null) {
        break missingId;
      }

      id = R.id.rocketlay;
      RelativeLayout rocketlay = ViewBindings.findChildViewById(rootView, id);
      if (rocketlay == null) {
        break missingId;
      }

      id = R.id.running_apps_count;
      TextView runningAppsCount = ViewBindings.findChildViewById(rootView, id);
      if (runningAppsCount == null) {
        break missingId;
      }

      id = R.id.running_apps_count_label;
      TextView runningAppsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (runningAppsCountLabel == null) {
        break missingId;
      }

      // A RecyclerView subclass placed in the layout under this id also satisfies the lookup.
      id = R.id.runningList;
      RecyclerView runningList = ViewBindings.findChildViewById(rootView, id);
      if (runningList == null) {
        break missingId;
      }

      id = R.id.show_apps_layer;
      RelativeLayout showAppsLayer = ViewBindings.findChildViewById(rootView, id);
      if (showAppsLayer == null) {
        break missingId;
      }

      id = R.id.tickBase;
      ImageView tickBase = ViewBindings.findChildViewById(rootView, id);
      if (tickBase == null) {
        break missingId;
      }

      id = R.id.tickBorder;
      ImageView tickBorder = ViewBindings.findChildViewById(rootView, id);
      if (tickBorder == null) {
        break missingId;
      }

      id = R.id.tickImage;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 52 children were found.
      id = R.id.tickLay;
      RelativeLayout tickLay = ViewBindings.findChildViewById(rootView, id);
      if (tickLay == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child lookup has passed, so a root that is
      // not a RelativeLayout fails with ClassCastException here, not with the missing-view error.
      return new ActivityRamBoosterBinding((RelativeLayout) rootView, BottomLay, animationLay,
          appIcon, appImg1, appImg2, appImg3, appImg4, appLay, appsCountLayer, appsLayer,
          bottomHeader, btnBoostNow, btnBoostNowlay, doneButton, exitButton, firstSnowImg,
          imageView11, imageView8, imageView9, insText, killingMsg, mainLay, memoryCleanedMsg,
          mobileLay, noItemTxt, pleaseWaitText, processTitle, processingAppLay, ramFree,
          ramFreeLabel, ramFreeLayout, ramInfoLayer, ramLayer, ramPercentageLayout, ramProgress,
          ramUsed, ramUsedByApps, ramUsedLabel, ramUsedLayout, relativeLayout1, relativeLayout2,
          rewardImage, rocketSmoke, rocketlay, runningAppsCount, runningAppsCountLabel,
          runningList, showAppsLayer, tickBase, tickBorder, tickImage, tickLay);
    }
    // getResourceName turns the failed int id into a readable name of the form package:type/entry;
    // it throws Resources.NotFoundException if the id does not belong to any known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if appImg2 was not found, id still holds R.id.appImg2 and the message ends with
    // that resource's name in package:type/entry form; NullPointerException is what callers of
    // bind and inflate receive.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
