/*
 * Holds a set of static constants, two ad and paging helpers, and a stateless implementation of
 * several small interfaces. The int arrays list attribute ids from the platform's android.R.attr
 * and from two other R classes, grouped under names that match widget types. openAdOverlay takes a
 * parcel that describes an ad overlay and chooses one of two paths from its overlayType and
 * overlayListener. On one path it hands the parcel's config to the helper in AdsRuntime; on the
 * other it packs the whole parcel into an AdActivity intent and starts it through the runtime's
 * ActivityStarter. addOnPageChangeListener wraps optional callbacks into an adapter and attaches
 * it to a ViewPager. Of the interface methods, three throw UnsupportedOperationException and two
 * do nothing; the other four read a config, complete a logger, destroy a value, or build an empty
 * map.
 */
package app.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.LinkedHashMap;

import lifecycle.Completable;
import lifecycle.Resolvable;
import adapters.PageChangeAdapter;
import checks.Checks;
import symbols.SymbolMarker;
import flags.BooleanFlag;
import callbacks.PageChangeCallback;
import runtime.AdsRuntime;
import listeners.OverlayCloseListener;
import androidx.viewpager.widget.ViewPager;
import adoverlay.AdConfig;
import adoverlay.AdOverlayHelper;
import ads.Closeable;
import ads.Destroyable;
import ads.Dispatchable;
import ads.Initializable;
import ads.OverlayVisibilityListener;
import ads.SpanResult;
import starters.ActivityStarter;
import events.Listenable;
import modules.AdsModule;
import modules.CallbackRegistry;
import modules.LifecycleRegistry;

/**
 * Every field is static, so all constructors produce interchangeable objects with no state of
 * their own. Callers can use INSTANCE or the static members directly.
 */
public final class OverlayLauncher implements Lifecycled, Listenable, Resolvable, Initializable, Closeable {
    /**
     * Built once, with the no-argument constructor, when the class is initialized, and shared by
     * every reader.
     */
    public static final OverlayLauncher INSTANCE = new OverlayLauncher();
    /**
     * A mutable static that is separate from INSTANCE and starts as null, so reading it before
     * something assigns it yields null.
     */
    public static OverlayLauncher instance = null;

    /**
     * The body is empty because there are no instance fields to set.
     */
    public OverlayLauncher() {
    }

    /**
     * The entries are in a fixed order. Any reader that fetches values by position from attributes
     * obtained with an array like this one depends on that order, so inserting or moving an entry
     * shifts every later index.
     */
    public static final int[] scrollFlagsAttrs = {com.brarato.mod.master.craft.mine.R.attr.layout_scrollEffect, com.karumi.dexter.R.attr.layout_scrollFlags, com.karumi.dexter.R.attr.layout_scrollInterpolator};
    /**
     * Twelve ids, all from the same R class. For example, index 0 is backgroundColor, index 9 is
     * number and index 11 is verticalOffsetWithText.
     */
    public static final int[] badgeAttrs = {com.brarato.mod.master.craft.mine.R.attr.backgroundColor, com.brarato.mod.master.craft.mine.R.attr.badgeGravity, com.brarato.mod.master.craft.mine.R.attr.badgeRadius, com.brarato.mod.master.craft.mine.R.attr.badgeTextColor, com.brarato.mod.master.craft.mine.R.attr.badgeWidePadding, com.brarato.mod.master.craft.mine.R.attr.badgeWithTextRadius, com.brarato.mod.master.craft.mine.R.attr.horizontalOffset, com.brarato.mod.master.craft.mine.R.attr.horizontalOffsetWithText, com.brarato.mod.master.craft.mine.R.attr.maxCharacterCount, com.brarato.mod.master.craft.mine.R.attr.number, com.brarato.mod.master.craft.mine.R.attr.verticalOffset, com.brarato.mod.master.craft.mine.R.attr.verticalOffsetWithText};
    /**
     * The three platform ids come first, ahead of the app ids. If this array is handed to
     * obtainStyledAttributes, that method expects its attrs in ascending id order, and platform
     * ids are numerically lower than app ids.
     */
    public static final int[] bottomSheetAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.karumi.dexter.R.attr.backgroundTint, com.brarato.mod.master.craft.mine.R.attr.behavior_draggable, com.brarato.mod.master.craft.mine.R.attr.behavior_expandedOffset, com.karumi.dexter.R.attr.behavior_fitToContents, com.brarato.mod.master.craft.mine.R.attr.behavior_halfExpandedRatio, com.karumi.dexter.R.attr.behavior_hideable, com.karumi.dexter.R.attr.behavior_peekHeight, com.brarato.mod.master.craft.mine.R.attr.behavior_saveFlags, com.karumi.dexter.R.attr.behavior_skipCollapsed, com.brarato.mod.master.craft.mine.R.attr.gestureInsetBottomIgnored, com.brarato.mod.master.craft.mine.R.attr.marginLeftSystemWindowInsets, com.brarato.mod.master.craft.mine.R.attr.marginRightSystemWindowInsets, com.brarato.mod.master.craft.mine.R.attr.marginTopSystemWindowInsets, com.brarato.mod.master.craft.mine.R.attr.paddingBottomSystemWindowInsets, com.brarato.mod.master.craft.mine.R.attr.paddingLeftSystemWindowInsets, com.brarato.mod.master.craft.mine.R.attr.paddingRightSystemWindowInsets, com.brarato.mod.master.craft.mine.R.attr.paddingTopSystemWindowInsets, com.brarato.mod.master.craft.mine.R.attr.shapeAppearance, com.brarato.mod.master.craft.mine.R.attr.shapeAppearanceOverlay};
    /**
     * Forty-two ids. The seven platform ones fill indices 0 to 6, so the first app attribute,
     * checkedIcon, sits at index 7 and textStartPadding at index 41.
     */
    public static final int[] chipAttrs = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.karumi.dexter.R.attr.checkedIcon, com.karumi.dexter.R.attr.checkedIconEnabled, com.brarato.mod.master.craft.mine.R.attr.checkedIconTint, com.karumi.dexter.R.attr.checkedIconVisible, com.karumi.dexter.R.attr.chipBackgroundColor, com.karumi.dexter.R.attr.chipCornerRadius, com.karumi.dexter.R.attr.chipEndPadding, com.karumi.dexter.R.attr.chipIcon, com.karumi.dexter.R.attr.chipIconEnabled, com.karumi.dexter.R.attr.chipIconSize, com.karumi.dexter.R.attr.chipIconTint, com.karumi.dexter.R.attr.chipIconVisible, com.karumi.dexter.R.attr.chipMinHeight, com.brarato.mod.master.craft.mine.R.attr.chipMinTouchTargetSize, com.karumi.dexter.R.attr.chipStartPadding, com.karumi.dexter.R.attr.chipStrokeColor, com.karumi.dexter.R.attr.chipStrokeWidth, com.brarato.mod.master.craft.mine.R.attr.chipSurfaceColor, com.karumi.dexter.R.attr.closeIcon, com.karumi.dexter.R.attr.closeIconEnabled, com.karumi.dexter.R.attr.closeIconEndPadding, com.karumi.dexter.R.attr.closeIconSize, com.karumi.dexter.R.attr.closeIconStartPadding, com.karumi.dexter.R.attr.closeIconTint, com.karumi.dexter.R.attr.closeIconVisible, com.brarato.mod.master.craft.mine.R.attr.ensureMinTouchTargetSize, com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.iconEndPadding, com.karumi.dexter.R.attr.iconStartPadding, com.karumi.dexter.R.attr.rippleColor, com.brarato.mod.master.craft.mine.R.attr.shapeAppearance, com.brarato.mod.master.craft.mine.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec, com.karumi.dexter.R.attr.textEndPadding, com.karumi.dexter.R.attr.textStartPadding};
    /**
     * Seven ids mixed from both app R classes, with no platform entries.
     */
    public static final int[] chipGroupAttrs = {com.karumi.dexter.R.attr.checkedChip, com.karumi.dexter.R.attr.chipSpacing, com.karumi.dexter.R.attr.chipSpacingHorizontal, com.karumi.dexter.R.attr.chipSpacingVertical, com.brarato.mod.master.craft.mine.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleLine, com.karumi.dexter.R.attr.singleSelection};
    public static final int[] clockFaceAttrs = {com.brarato.mod.master.craft.mine.R.attr.clockFaceBackgroundColor, com.brarato.mod.master.craft.mine.R.attr.clockNumberTextColor};
    /**
     * materialCircleRadius here is the same id that circleRadiusAttrs holds alone.
     */
    public static final int[] clockHandAttrs = {com.brarato.mod.master.craft.mine.R.attr.clockHandColor, com.brarato.mod.master.craft.mine.R.attr.materialCircleRadius, com.brarato.mod.master.craft.mine.R.attr.selectorSize};
    public static final int[] behaviorAutoAttrs = {com.karumi.dexter.R.attr.behavior_autoHide, com.brarato.mod.master.craft.mine.R.attr.behavior_autoShrink};
    /**
     * A one-entry array that repeats the first entry of behaviorAutoAttrs, for readers that need
     * only that one attribute.
     */
    public static final int[] behaviorAutoHideAttrs = {com.karumi.dexter.R.attr.behavior_autoHide};
    public static final int[] lineSpacingAttrs = {com.karumi.dexter.R.attr.itemSpacing, com.karumi.dexter.R.attr.lineSpacing};
    public static final int[] foregroundAttrs = {android.R.attr.foreground, android.R.attr.foregroundGravity, com.karumi.dexter.R.attr.foregroundInsidePadding};
    /**
     * The platform inputType leads, followed by two app ids.
     */
    public static final int[] simpleSpinnerAttrs = {android.R.attr.inputType, com.brarato.mod.master.craft.mine.R.attr.simpleItemLayout, com.brarato.mod.master.craft.mine.R.attr.simpleItems};
    /**
     * Twenty-one ids. The six platform entries occupy indices 0 to 5, so backgroundTint is at
     * index 6.
     */
    public static final int[] materialButtonAttrs = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.cornerRadius, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.icon, com.karumi.dexter.R.attr.iconGravity, com.karumi.dexter.R.attr.iconPadding, com.karumi.dexter.R.attr.iconSize, com.karumi.dexter.R.attr.iconTint, com.karumi.dexter.R.attr.iconTintMode, com.karumi.dexter.R.attr.rippleColor, com.brarato.mod.master.craft.mine.R.attr.shapeAppearance, com.brarato.mod.master.craft.mine.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.strokeColor, com.karumi.dexter.R.attr.strokeWidth};
    public static final int[] toggleButtonAttrs = {com.brarato.mod.master.craft.mine.R.attr.checkedButton, com.brarato.mod.master.craft.mine.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleSelection};
    public static final int[] datePickerAttrs = {android.R.attr.windowFullscreen, com.brarato.mod.master.craft.mine.R.attr.dayInvalidStyle, com.brarato.mod.master.craft.mine.R.attr.daySelectedStyle, com.brarato.mod.master.craft.mine.R.attr.dayStyle, com.brarato.mod.master.craft.mine.R.attr.dayTodayStyle, com.brarato.mod.master.craft.mine.R.attr.nestedScrollable, com.brarato.mod.master.craft.mine.R.attr.rangeFillColor, com.brarato.mod.master.craft.mine.R.attr.yearSelectedStyle, com.brarato.mod.master.craft.mine.R.attr.yearStyle, com.brarato.mod.master.craft.mine.R.attr.yearTodayStyle};
    public static final int[] navigationItemAttrs = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.brarato.mod.master.craft.mine.R.attr.itemFillColor, com.brarato.mod.master.craft.mine.R.attr.itemShapeAppearance, com.brarato.mod.master.craft.mine.R.attr.itemShapeAppearanceOverlay, com.brarato.mod.master.craft.mine.R.attr.itemStrokeColor, com.brarato.mod.master.craft.mine.R.attr.itemStrokeWidth, com.karumi.dexter.R.attr.itemTextColor};
    /**
     * compoundButtonAttrs below is this array without centerIfNoTextEnabled. That removal shifts
     * useMaterialThemeColors from index 2 to index 1.
     */
    public static final int[] checkBoxAttrs = {com.karumi.dexter.R.attr.buttonTint, com.brarato.mod.master.craft.mine.R.attr.centerIfNoTextEnabled, com.brarato.mod.master.craft.mine.R.attr.useMaterialThemeColors};
    public static final int[] compoundButtonAttrs = {com.karumi.dexter.R.attr.buttonTint, com.brarato.mod.master.craft.mine.R.attr.useMaterialThemeColors};
    /**
     * The same two shape ids also close several longer arrays here, such as chipAttrs and
     * materialButtonAttrs. Their index differs from array to array.
     */
    public static final int[] shapeAttrs = {com.brarato.mod.master.craft.mine.R.attr.shapeAppearance, com.brarato.mod.master.craft.mine.R.attr.shapeAppearanceOverlay};
    /**
     * lineHeight appears twice, once from android.R.attr and once from an app R class. These are
     * two distinct ids, so a reader gets two separate values.
     */
    public static final int[] letterSpacingAttrs = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.karumi.dexter.R.attr.lineHeight};
    public static final int[] textAppearanceLineAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.karumi.dexter.R.attr.lineHeight};
    public static final int[] logoAttrs = {com.brarato.mod.master.craft.mine.R.attr.logoAdjustViewBounds, com.brarato.mod.master.craft.mine.R.attr.logoScaleType, com.brarato.mod.master.craft.mine.R.attr.navigationIconTint, com.brarato.mod.master.craft.mine.R.attr.subtitleCentered, com.brarato.mod.master.craft.mine.R.attr.titleCentered};
    /**
     * Thirty-five ids. The four platform entries come first, so bottomInsetScrimEnabled is at
     * index 4 and topInsetScrimEnabled at index 34.
     */
    public static final int[] navigationViewAttrs = {android.R.attr.layout_gravity, android.R.attr.background, android.R.attr.fitsSystemWindows, android.R.attr.maxWidth, com.brarato.mod.master.craft.mine.R.attr.bottomInsetScrimEnabled, com.brarato.mod.master.craft.mine.R.attr.dividerInsetEnd, com.brarato.mod.master.craft.mine.R.attr.dividerInsetStart, com.brarato.mod.master.craft.mine.R.attr.drawerLayoutCornerSize, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.headerLayout, com.karumi.dexter.R.attr.itemBackground, com.karumi.dexter.R.attr.itemHorizontalPadding, com.karumi.dexter.R.attr.itemIconPadding, com.karumi.dexter.R.attr.itemIconSize, com.karumi.dexter.R.attr.itemIconTint, com.brarato.mod.master.craft.mine.R.attr.itemMaxLines, com.brarato.mod.master.craft.mine.R.attr.itemRippleColor, com.brarato.mod.master.craft.mine.R.attr.itemShapeAppearance, com.brarato.mod.master.craft.mine.R.attr.itemShapeAppearanceOverlay, com.brarato.mod.master.craft.mine.R.attr.itemShapeFillColor, com.brarato.mod.master.craft.mine.R.attr.itemShapeInsetBottom, com.brarato.mod.master.craft.mine.R.attr.itemShapeInsetEnd, com.brarato.mod.master.craft.mine.R.attr.itemShapeInsetStart, com.brarato.mod.master.craft.mine.R.attr.itemShapeInsetTop, com.karumi.dexter.R.attr.itemTextAppearance, com.karumi.dexter.R.attr.itemTextColor, com.brarato.mod.master.craft.mine.R.attr.itemVerticalPadding, com.karumi.dexter.R.attr.menu, com.brarato.mod.master.craft.mine.R.attr.shapeAppearance, com.brarato.mod.master.craft.mine.R.attr.shapeAppearanceOverlay, com.brarato.mod.master.craft.mine.R.attr.subheaderColor, com.brarato.mod.master.craft.mine.R.attr.subheaderInsetEnd, com.brarato.mod.master.craft.mine.R.attr.subheaderInsetStart, com.brarato.mod.master.craft.mine.R.attr.subheaderTextAppearance, com.brarato.mod.master.craft.mine.R.attr.topInsetScrimEnabled};
    public static final int[] circleRadiusAttrs = {com.brarato.mod.master.craft.mine.R.attr.materialCircleRadius};
    public static final int[] insetForegroundAttrs = {com.karumi.dexter.R.attr.insetForeground};
    public static final int[] overlapTopAttrs = {com.karumi.dexter.R.attr.behavior_overlapTop};
    /**
     * Ten ids: five cornerFamily entries and then five cornerSize entries. In each group, one
     * general value comes first, followed by one entry per corner.
     */
    public static final int[] shapeCornerAttrs = {com.brarato.mod.master.craft.mine.R.attr.cornerFamily, com.brarato.mod.master.craft.mine.R.attr.cornerFamilyBottomLeft, com.brarato.mod.master.craft.mine.R.attr.cornerFamilyBottomRight, com.brarato.mod.master.craft.mine.R.attr.cornerFamilyTopLeft, com.brarato.mod.master.craft.mine.R.attr.cornerFamilyTopRight, com.brarato.mod.master.craft.mine.R.attr.cornerSize, com.brarato.mod.master.craft.mine.R.attr.cornerSizeBottomLeft, com.brarato.mod.master.craft.mine.R.attr.cornerSizeBottomRight, com.brarato.mod.master.craft.mine.R.attr.cornerSizeTopLeft, com.brarato.mod.master.craft.mine.R.attr.cornerSizeTopRight};
    public static final int[] snackbarAttrs = {android.R.attr.maxWidth, com.brarato.mod.master.craft.mine.R.attr.actionTextColorAlpha, com.brarato.mod.master.craft.mine.R.attr.animationMode, com.brarato.mod.master.craft.mine.R.attr.backgroundOverlayColorAlpha, com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.maxActionInlineWidth};
    public static final int[] tabLayoutAttrs = {com.karumi.dexter.R.attr.tabBackground, com.karumi.dexter.R.attr.tabContentStart, com.karumi.dexter.R.attr.tabGravity, com.karumi.dexter.R.attr.tabIconTint, com.karumi.dexter.R.attr.tabIconTintMode, com.karumi.dexter.R.attr.tabIndicator, com.karumi.dexter.R.attr.tabIndicatorAnimationDuration, com.brarato.mod.master.craft.mine.R.attr.tabIndicatorAnimationMode, com.karumi.dexter.R.attr.tabIndicatorColor, com.karumi.dexter.R.attr.tabIndicatorFullWidth, com.karumi.dexter.R.attr.tabIndicatorGravity, com.karumi.dexter.R.attr.tabIndicatorHeight, com.karumi.dexter.R.attr.tabInlineLabel, com.karumi.dexter.R.attr.tabMaxWidth, com.karumi.dexter.R.attr.tabMinWidth, com.karumi.dexter.R.attr.tabMode, com.karumi.dexter.R.attr.tabPadding, com.karumi.dexter.R.attr.tabPaddingBottom, com.karumi.dexter.R.attr.tabPaddingEnd, com.karumi.dexter.R.attr.tabPaddingStart, com.karumi.dexter.R.attr.tabPaddingTop, com.karumi.dexter.R.attr.tabRippleColor, com.karumi.dexter.R.attr.tabSelectedTextColor, com.karumi.dexter.R.attr.tabTextAppearance, com.karumi.dexter.R.attr.tabTextColor, com.karumi.dexter.R.attr.tabUnboundedRipple};
    /**
     * The twelve platform ids come first. The app fontFamily at index 12 is a different id from
     * the platform fontFamily at index 10.
     */
    public static final int[] textAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.karumi.dexter.R.attr.fontFamily, com.karumi.dexter.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.textAllCaps, com.brarato.mod.master.craft.mine.R.attr.textLocale};
    public static final int[] textInputRectAttrs = {com.brarato.mod.master.craft.mine.R.attr.textInputLayoutFocusedRectEnabled};
    /**
     * Platform ids fill indices 0 to 6, and boxBackgroundColor starts the app ids at index 7.
     */
    public static final int[] textInputLayoutAttrs = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.karumi.dexter.R.attr.boxBackgroundColor, com.karumi.dexter.R.attr.boxBackgroundMode, com.karumi.dexter.R.attr.boxCollapsedPaddingTop, com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd, com.karumi.dexter.R.attr.boxCornerRadiusBottomStart, com.karumi.dexter.R.attr.boxCornerRadiusTopEnd, com.karumi.dexter.R.attr.boxCornerRadiusTopStart, com.karumi.dexter.R.attr.boxStrokeColor, com.brarato.mod.master.craft.mine.R.attr.boxStrokeErrorColor, com.karumi.dexter.R.attr.boxStrokeWidth, com.brarato.mod.master.craft.mine.R.attr.boxStrokeWidthFocused, com.karumi.dexter.R.attr.counterEnabled, com.karumi.dexter.R.attr.counterMaxLength, com.karumi.dexter.R.attr.counterOverflowTextAppearance, com.brarato.mod.master.craft.mine.R.attr.counterOverflowTextColor, com.karumi.dexter.R.attr.counterTextAppearance, com.brarato.mod.master.craft.mine.R.attr.counterTextColor, com.brarato.mod.master.craft.mine.R.attr.endIconCheckable, com.brarato.mod.master.craft.mine.R.attr.endIconContentDescription, com.brarato.mod.master.craft.mine.R.attr.endIconDrawable, com.brarato.mod.master.craft.mine.R.attr.endIconMode, com.brarato.mod.master.craft.mine.R.attr.endIconTint, com.brarato.mod.master.craft.mine.R.attr.endIconTintMode, com.brarato.mod.master.craft.mine.R.attr.errorContentDescription, com.karumi.dexter.R.attr.errorEnabled, com.brarato.mod.master.craft.mine.R.attr.errorIconDrawable, com.brarato.mod.master.craft.mine.R.attr.errorIconTint, com.brarato.mod.master.craft.mine.R.attr.errorIconTintMode, com.karumi.dexter.R.attr.errorTextAppearance, com.brarato.mod.master.craft.mine.R.attr.errorTextColor, com.brarato.mod.master.craft.mine.R.attr.expandedHintEnabled, com.karumi.dexter.R.attr.helperText, com.karumi.dexter.R.attr.helperTextEnabled, com.karumi.dexter.R.attr.helperTextTextAppearance, com.brarato.mod.master.craft.mine.R.attr.helperTextTextColor, com.karumi.dexter.R.attr.hintAnimationEnabled, com.karumi.dexter.R.attr.hintEnabled, com.karumi.dexter.R.attr.hintTextAppearance, com.brarato.mod.master.craft.mine.R.attr.hintTextColor, com.karumi.dexter.R.attr.passwordToggleContentDescription, com.karumi.dexter.R.attr.passwordToggleDrawable, com.karumi.dexter.R.attr.passwordToggleEnabled, com.karumi.dexter.R.attr.passwordToggleTint, com.karumi.dexter.R.attr.passwordToggleTintMode, com.brarato.mod.master.craft.mine.R.attr.placeholderText, com.brarato.mod.master.craft.mine.R.attr.placeholderTextAppearance, com.brarato.mod.master.craft.mine.R.attr.placeholderTextColor, com.brarato.mod.master.craft.mine.R.attr.prefixText, com.brarato.mod.master.craft.mine.R.attr.prefixTextAppearance, com.brarato.mod.master.craft.mine.R.attr.prefixTextColor, com.brarato.mod.master.craft.mine.R.attr.shapeAppearance, com.brarato.mod.master.craft.mine.R.attr.shapeAppearanceOverlay, com.brarato.mod.master.craft.mine.R.attr.startIconCheckable, com.brarato.mod.master.craft.mine.R.attr.startIconContentDescription, com.brarato.mod.master.craft.mine.R.attr.startIconDrawable, com.brarato.mod.master.craft.mine.R.attr.startIconTint, com.brarato.mod.master.craft.mine.R.attr.startIconTintMode, com.brarato.mod.master.craft.mine.R.attr.suffixText, com.brarato.mod.master.craft.mine.R.attr.suffixTextAppearance, com.brarato.mod.master.craft.mine.R.attr.suffixTextColor};
    public static final int[] textAppearanceEnforceAttrs = {android.R.attr.textAppearance, com.karumi.dexter.R.attr.enforceMaterialTheme, com.karumi.dexter.R.attr.enforceTextAppearance};
    /**
     * Each of these five constructions gives a separate object, so the markers are different
     * references even though all pass 4 as their first argument.
     */
    public static final SymbolMarker COMPLETING_ALREADY = new SymbolMarker(4, "COMPLETING_ALREADY");
    public static final SymbolMarker COMPLETING_WAITING_CHILDREN = new SymbolMarker(4, "COMPLETING_WAITING_CHILDREN");
    public static final SymbolMarker COMPLETING_RETRY = new SymbolMarker(4, "COMPLETING_RETRY");
    public static final SymbolMarker TOO_LATE_TO_CANCEL = new SymbolMarker(4, "TOO_LATE_TO_CANCEL");
    public static final SymbolMarker SEALED = new SymbolMarker(4, "SEALED");
    /**
     * One shared flag object for each boolean value, created when the class loads.
     */
    public static final BooleanFlag FALSE_FLAG = new BooleanFlag(false);
    public static final BooleanFlag TRUE_FLAG = new BooleanFlag(true);
    /**
     * Both registries are created once when the class loads and shared by every caller that reads
     * these fields.
     */
    public static final CallbackRegistry emptyFactory = new CallbackRegistry();
    public static final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry();

    /**
     * The int argument is ignored. The result is the same stateless object the no-argument
     * constructor builds.
     */
    public OverlayLauncher(int i) {
    }

    /**
     * The argument is ignored, as in the other constructors.
     */
    public OverlayLauncher(Object o) {
    }

    /**
     * Reads through AdsModule.instance on every call rather than caching, so the result follows
     * whatever that holder currently contains. If get() returns null, the getValue() call throws a
     * NullPointerException.
     */
    @Override
    public Object getLoadedConfig() {
        return AdsModule.instance.get().getValue();
    }

    /**
     * Looper.myLooper() returns null on a thread that never prepared a looper, so such a thread
     * reports false. The reference comparison works because each thread has at most one Looper.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Two paths. When overlayType is 4 and overlayListener is null, the overlay opens in process through AdOverlayHelper
     * and no activity is started. Any other combination starts an AdActivity intent that carries
     * the whole parcel. On the in-process path adView must be non-null, because getActivity() is called
     * on it without a check. On the intent path clientInfo must be non-null.
     */
    public static final void openAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOnOverlayOpened) {
        // Only the value 4 gets special treatment. Any other overlayType goes to the intent path,
        // whatever the listeners are.
        int overlayType = adOverlayInfoParcel.overlayType;
        // This reads as "overlayType == 4 && overlayListener == null". Reversing either test sends the parcel down the
        // other path. For example, overlayType 4 with a non-null overlayListener goes to the intent branch.
        if (!(overlayType != 4 || adOverlayInfoParcel.overlayListener != null)) {
            // Both listeners are optional, and a null one is skipped. The close notice fires first
            // and the visible notice second, and both fire before launch is called.
            OverlayCloseListener overlayCloseListener = adOverlayInfoParcel.closeListener;
            if (overlayCloseListener != null) {
                overlayCloseListener.notifyClosed();
            }

            OverlayVisibilityListener overlayVisibilityListener = adOverlayInfoParcel.visibilityListener;
            if (overlayVisibilityListener != null) {
                overlayVisibilityListener.notifyVisible();
            }

            // getActivity() may return null. That case keeps the caller's context in the check
            // below.
            Activity activity = adOverlayInfoParcel.adView.getActivity();
            Context launchContext = context;
            AdConfig adConfig = adOverlayInfoParcel.adConfig;
            // The activity replaces the context only when three conditions hold: a config exists,
            // it sets useActivityContext, and an activity was found. For example, a null adConfig
            // keeps the passed context even when an activity is available.
            if (adConfig != null && adConfig.useActivityContext && activity != null) {
                launchContext = activity;
            }

            AdOverlayHelper adOverlayHelper = AdsRuntime.instance.overlayHelper;
            // A missing config gives a null url rather than an exception, and the null config
            // itself is still passed to launch.
            String url = adConfig != null ? adConfig.url : null;
            // launch is called statically with the chosen context, the config, the parcel's
            // onLaunched value and the url.
            AdOverlayHelper.launch(launchContext, adConfig, adOverlayInfoParcel.onLaunched, url);
        } else {
            Intent intent = new Intent();
            // setClassName with a Context takes the package from that context, which makes the
            // intent explicit so that it needs no intent filter.
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
            // The value comes from clientInfo.useClientJar, read at send time. Later changes to the parcel do not
            // reach the intent.
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.clientInfo.useClientJar);
            // The caller's flag is copied unchanged. Only this path carries it onward.
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
            // The parcel travels inside a one-entry Bundle that is stored as an extra. The Bundle
            // and the parcel inside it use the same key string, so a receiver reads the Bundle
            // first and then the parcel from it.
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
            // A new task is needed outside an Activity context
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // Launching goes through the runtime's ActivityStarter instead of calling
            // context.startActivity directly.
            ActivityStarter activityStarter = AdsRuntime.instance.activityStarter;
            activityStarter.startActivity(context, intent);
        }
    }

    /**
     * The callbacks are wrapped in a new adapter, registered on viewPager, and the adapter is
     * returned. For flags 6 both callbacks are dropped. For flags 2 only onPageSelected is dropped and
     * onPageScrollStateChanged is kept. The adapter's first argument is always null here.
     */
    public static PageChangeAdapter addOnPageChangeListener(ViewPager viewPager, PageChangeCallback onPageSelected, PageScrollListener onPageScrollStateChanged, int flags) {
        // Bits 2 and 4 of flags mark callbacks that were left out by the caller
        if ((flags & 2) != 0) {
            onPageSelected = null;
        }

        // Each bit is tested on its own. For example, flags 4 clears only
        // onPageScrollStateChanged, the mirror of the flags 2 case, and flags 0 keeps both
        // callbacks.
        if ((flags & 4) != 0) {
            onPageScrollStateChanged = null;
        }

        // The ViewPager is checked before any adapter is built or registered, so a failed check
        // leaves the pager unchanged.
        Checks.checkParameter("$this$addOnPageChangeListener", viewPager);

        // Whatever remains after masking is passed as is, including nulls for callbacks that were
        // cleared or never given.
        PageChangeAdapter pageChangeAdapter = new PageChangeAdapter(null, onPageSelected, onPageScrollStateChanged);
        viewPager.addOnPageChangeListener(pageChangeAdapter);
        // The same adapter that was registered is returned, so the caller can later hand it to
        // removeOnPageChangeListener.
        return pageChangeAdapter;
    }

    /**
     * Shifts indices 0 to 6 up by one, giving 1 to 7. Any other input falls to the empty default
     * and returns 0, including negatives and 7 or more. For example, mapIndex(3) returns 4 and
     * mapIndex(7) returns 0.
     */
    public static int mapIndex(int index) {
        int result = 0;
        switch (index) {
            case 0:
                result = 1;
                break;
            case 1:
                result = 2;
                break;
            case 2:
                result = 3;
                break;
            case 3:
                result = 4;
                break;
            case 4:
                result = 5;
                break;
            case 5:
                result = 6;
                break;
            case 6:
                result = 7;
                break;
            // Nothing is assigned here, so result keeps its starting value of 0. That 0 marks an
            // index outside 0 to 6.
            default:
        }
        return result;
    }

    @Override
    public SpanResult obtain(int spanMod, int selectedIndex) {
        // Any call throws, and the arguments are never read.
        throw new UnsupportedOperationException();
    }

    @Override
    public void attach(Dispatchable destroyable) {
        // Any call throws, whatever dispatchable is passed.
        throw new UnsupportedOperationException();
    }

    @Override
    public void finish() {
        // Any call throws.
        throw new UnsupportedOperationException();
    }

    /**
     * The argument is cast before destroy is called. A value that is not a Destroyable throws
     * ClassCastException, and null throws NullPointerException.
     */
    @Override
    public void onSuccess(Object destroyable) {
        ((Destroyable) destroyable).destroy();
    }

    /**
     * Failures are ignored: the throwable is neither logged nor rethrown.
     */
    @Override
    public void onFailure(Throwable e) {
    }

    /**
     * Has no effect, because register keeps no record that could be removed.
     */
    @Override
    public void unregister(Completable logger) {
    }

    // A newly registered listener is completed right away
    @Override
    public void register(Completable logger) {
        // Nothing is stored, so the same logger can be registered again and is completed once for
        // each call.
        logger.complete();
    }

    /**
     * Each call returns a new, empty, insertion-ordered map, so callers never share one instance,
     * and iteration follows the order in which keys were first added.
     */
    @Override
    public Object create() {
        return new LinkedHashMap();
    }
}
