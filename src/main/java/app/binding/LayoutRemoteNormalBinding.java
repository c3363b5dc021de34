/*
 * Declares the remote control screen's views as final fields, grouped by type: text views, image
 * views, dividers typed as plain View, container layouts and a ShimmerBinding header. The one
 * constructor stores each argument in the field of the same name. It passes no binding component
 * and zero observed fields to ViewDataBinding. LayoutRemoteNormalBindingImpl supplies every
 * argument from its collected view array.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the remote's layout_remote_normal. Its 47 fields are set in one long constructor.
 */
public abstract class LayoutRemoteNormalBinding extends ViewDataBinding {

    /**
     * Filled from remote_title_text, slot 23 of the concrete binding's array. Most other text
     * fields come from the remote_* id whose name matches the field.
     */
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView emailText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView addressText;
    public final AppCompatTextView birthdayText;
    public final AppCompatTextView genderText;
    public final AppCompatTextView bioText;
    public final AppCompatTextView countText;
    public final AppCompatTextView statusText;
    /**
     * Filled from remote_avatar_image, slot 4.
     */
    public final AppCompatImageView avatarImage;
    /**
     * Filled from remote_name_text at slot 39, even though it is declared right after avatarImage.
     */
    public final AppCompatTextView nameText;
    public final AppCompatTextView ageText;
    public final AppCompatImageView editIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView moreIcon;
    /**
     * Divider fields are typed as View, so only View methods are available on them without a cast.
     */
    public final View dividerTop;
    public final View dividerBottom;
    public final AppCompatTextView badgeText;
    public final AppCompatImageView badgeIcon;
    public final AppCompatTextView linkText;
    public final AppCompatTextView noteText;
    public final View dividerMiddle;
    public final AppCompatTextView tagText;
    public final View dividerLower;
    public final AppCompatImageView infoIcon;
    public final AppCompatTextView infoText;
    public final AppCompatImageView actionIcon;
    public final View sectionDivider;
    public final AppCompatImageView sectionIcon;
    public final AppCompatTextView sectionHeader;
    public final AppCompatTextView sectionSubtitle;
    public final View sectionDividerTwo;
    public final AppCompatTextView sectionLabel;
    public final AppCompatImageView sectionIconB;
    public final AppCompatImageView sectionIconC;
    public final AppCompatTextView sectionText;
    public final AppCompatImageView sectionIconD;
    public final View sectionDividerThree;
    public final View sectionDividerFour;
    public final AppCompatTextView footerText;
    /**
     * Filled from slot 1 of the concrete binding's array, which has no id in its viewIds table;
     * its tag is cleared after the views are collected.
     */
    public final FrameLayout contentFrame;
    public final RelativeLayout contentLayout;
    /**
     * Filled from remote_grid_layout, slot 13.
     */
    public final GridLayout gridLayout;
    /**
     * Filled from scroll_view, slot 7.
     */
    public final NestedScrollView scrollView;
    /**
     * Null when the layout has no shimmer_native view, because the concrete binding builds it only
     * when slot 2 is filled; check it before use.
     */
    public final ShimmerBinding headerBinding;
    /**
     * Filled from txt_title at slot 5, not from a remote_* id.
     */
    public final AppCompatTextView footerLabel;

    /**
     * Parameters follow field order exactly. Many share a type, so swapping two still compiles but
     * binds the wrong view. The concrete binding's argument list must change together with this
     * one.
     */
    public LayoutRemoteNormalBinding(View view, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView emailText, AppCompatTextView phoneText, AppCompatTextView addressText, AppCompatTextView birthdayText, AppCompatTextView genderText, AppCompatTextView bioText, AppCompatTextView countText, AppCompatTextView statusText, AppCompatImageView avatarImage, AppCompatTextView nameText, AppCompatTextView ageText, AppCompatImageView editIcon, AppCompatImageView shareIcon, AppCompatImageView moreIcon, View dividerTop, View dividerBottom, AppCompatTextView badgeText, AppCompatImageView badgeIcon, AppCompatTextView linkText, AppCompatTextView noteText, View dividerMiddle, AppCompatTextView tagText, View dividerLower, AppCompatImageView infoIcon, AppCompatTextView infoText, AppCompatImageView actionIcon, View sectionDivider, AppCompatImageView sectionIcon, AppCompatTextView sectionHeader, AppCompatTextView sectionSubtitle, View sectionDividerTwo, AppCompatTextView sectionLabel, AppCompatImageView sectionIconB, AppCompatImageView sectionIconC, AppCompatTextView sectionText, AppCompatImageView sectionIconD, View sectionDividerThree, View sectionDividerFour, AppCompatTextView footerText, FrameLayout contentFrame, RelativeLayout contentLayout, GridLayout gridLayout, NestedScrollView scrollView, ShimmerBinding headerBinding, AppCompatTextView footerLabel) {
        super(null, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.birthdayText = birthdayText;
        this.genderText = genderText;
        this.bioText = bioText;
        this.countText = countText;
        this.statusText = statusText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.ageText = ageText;
        this.editIcon = editIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.badgeText = badgeText;
        this.badgeIcon = badgeIcon;
        this.linkText = linkText;
        this.noteText = noteText;
        this.dividerMiddle = dividerMiddle;
        this.tagText = tagText;
        this.dividerLower = dividerLower;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
        this.actionIcon = actionIcon;
        this.sectionDivider = sectionDivider;
        this.sectionIcon = sectionIcon;
        this.sectionHeader = sectionHeader;
        this.sectionSubtitle = sectionSubtitle;
        this.sectionDividerTwo = sectionDividerTwo;
        this.sectionLabel = sectionLabel;
        this.sectionIconB = sectionIconB;
        this.sectionIconC = sectionIconC;
        this.sectionText = sectionText;
        this.sectionIconD = sectionIconD;
        this.sectionDividerThree = sectionDividerThree;
        this.sectionDividerFour = sectionDividerFour;
        this.footerText = footerText;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
        this.gridLayout = gridLayout;
        this.scrollView = scrollView;
        this.headerBinding = headerBinding;
        this.footerLabel = footerLabel;
    }

}
