/*
 * Custom view that inflates the block-unknown-user layout and bundles its add-to-contacts card,
 * block card and button row into the object held in binding. Construction fails fast: if any of
 * the three children is absent, it throws an exception naming that child's resource.
 */
package com.ixlefen.iwhats.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.ixlefen.iwhats.R;

import app.bind.AppComponent;

import androidx.viewbinding.ViewBindings;

public final class BlockUnknownUserView extends LinearLayout {

    public final AppComponent binding;

    public BlockUnknownUserView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.layout_block_unknown_user, this);
        // i always holds the id about to be looked up, so the message built from it names exactly
        // the first child that was not found. Lookups run in this order: add-to-contacts, block,
        // then button row.
        int i = R.id.add_to_contacts_button;
        MaterialCardView addToContactsButton = (MaterialCardView) ViewBindings.findChildViewById(this, R.id.add_to_contacts_button);
        if (addToContactsButton != null) {
            i = R.id.block_button;
            MaterialCardView blockButton = (MaterialCardView) ViewBindings.findChildViewById(this, R.id.block_button);
            if (blockButton != null) {
                i = R.id.button_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(this, R.id.button_layout);
                if (linearLayout != null) {
                    this.binding = new AppComponent(this, addToContactsButton, blockButton, linearLayout, 16);
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
        }
    }
}
