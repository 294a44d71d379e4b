/*
 * Binds the mixer sheet layout to sixteen typed references: the LinearLayout root plus fifteen
 * children, which are image views, text views, an EditText, a CardView, a RecyclerView and nested
 * LinearLayouts. The inflate overloads create the tree and always pass it to bind. bind resolves
 * the children one after another and constructs the holder only when all of them are present. A
 * missing child stops the process and throws an exception naming its id, so callers never receive
 * a partly filled binding.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and assigned once in the constructor, so the references stay fixed for the
 * binding's lifetime.
 */
public final class FragmentSheetMixerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView addNewMixFromBottomSheet;

  @NonNull
  public final LinearLayout addNewMixHolder;

  @NonNull
  public final MaterialTextView addToMixBottomSheet;

  @NonNull
  public final AppCompatImageView addToMixButton;

  @NonNull
  public final AppCompatImageView backFromBottomSheet;

  @NonNull
  public final MaterialTextView createNewMixBottomSheet;

  @NonNull
  public final MaterialTextView createNewMixFromBottomSheet;

  @NonNull
  public final AppCompatImageView emptyView1;

  @NonNull
  public final AppCompatImageView emptyView2;

  @NonNull
  public final AppCompatImageView emptyView3;

  @NonNull
  public final LinearLayout listOfAllMixes;

  @NonNull
  public final EditText mixNameBottomSheet;

  @NonNull
  public final CardView mixerItem;

  @NonNull
  public final RecyclerView mixerList;

  @NonNull
  public final AppCompatImageView playlistCover;

  /**
   * Several parameters share a type: three MaterialTextView, five AppCompatImageView and three
   * LinearLayout. Swapping two of the same type would still compile but would bind fields to the
   * wrong views. The order must match the call in bind.
   */
  public FragmentSheetMixerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView addNewMixFromBottomSheet,
      @NonNull LinearLayout addNewMixHolder, @NonNull MaterialTextView addToMixBottomSheet,
      @NonNull AppCompatImageView addToMixButton,
      @NonNull AppCompatImageView backFromBottomSheet,
      @NonNull MaterialTextView createNewMixBottomSheet,
      @NonNull MaterialTextView createNewMixFromBottomSheet,
      @NonNull AppCompatImageView emptyView1, @NonNull AppCompatImageView emptyView2,
      @NonNull AppCompatImageView emptyView3, @NonNull LinearLayout listOfAllMixes,
      @NonNull EditText mixNameBottomSheet, @NonNull CardView mixerItem,
      @NonNull RecyclerView mixerList, @NonNull AppCompatImageView playlistCover) {
    this.rootView = rootView;
    this.addNewMixFromBottomSheet = addNewMixFromBottomSheet;
    this.addNewMixHolder = addNewMixHolder;
    this.addToMixBottomSheet = addToMixBottomSheet;
    this.addToMixButton = addToMixButton;
    this.backFromBottomSheet = backFromBottomSheet;
    this.createNewMixBottomSheet = createNewMixBottomSheet;
    this.createNewMixFromBottomSheet = createNewMixFromBottomSheet;
    this.emptyView1 = emptyView1;
    this.emptyView2 = emptyView2;
    this.emptyView3 = emptyView3;
    this.listOfAllMixes = listOfAllMixes;
    this.mixNameBottomSheet = mixNameBottomSheet;
    this.mixerItem = mixerItem;
    this.mixerList = mixerList;
    this.playlistCover = playlistCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetMixerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the two-argument form is the one to use when
    // layout parameters from a container are wanted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetMixerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the root joins the parent only through the addView call
    // that follows. That call throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_sheet_mixer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetMixerBinding bind(@NonNull View rootView) {
    int id;
    // There are fifteen lookups in a fixed order. If mixerItem is the first one absent, the twelve
    // before it succeed, id is left as R.id.mixerItem, and mixerList and playlistCover are never
    // searched. Only the first missing id is ever reported, even when several are absent.
    missingId: {
      id = R.id.addNewMixFromBottomSheet;
      // The generic lookup infers the local's type. A view that matches by id but not by class
      // causes a ClassCastException here instead of the missing-view exception.
      AppCompatImageView addNewMixFromBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (addNewMixFromBottomSheet == null) {
        break missingId;
      }

      id = R.id.addNewMixHolder;
      LinearLayout addNewMixHolder = ViewBindings.findChildViewById(rootView, id);
      if (addNewMixHolder == null) {
        break missingId;
      }

      id = R.id.addToMixBottomSheet;
      MaterialTextView addToMixBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (addToMixBottomSheet == null) {
        break missingId;
      }

      id = R.id.addToMixButton;
      AppCompatImageView addToMixButton = ViewBindings.findChildViewById(rootView, id);
      if (addToMixButton == null) {
        break missingId;
      }

      id = R.id.backFromBottomSheet;
      AppCompatImageView backFromBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (backFromBottomSheet == null) {
        break missingId;
      }

      id = R.id.createNewMixBottomSheet;
      MaterialTextView createNewMixBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (createNewMixBottomSheet == null) {
        break missingId;
      }

      id = R.id.createNewMixFromBottomSheet;
      MaterialTextView createNewMixFromBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (createNewMixFromBottomSheet == null) {
        break missingId;
      }

      id = R.id.emptyView1;
      AppCompatImageView emptyView1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView1 == null) {
        break missingId;
      }

      id = R.id.emptyView2;
      AppCompatImageView emptyView2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView2 == null) {
        break missingId;
      }

      id = R.id.emptyView3;
      AppCompatImageView emptyView3 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView3 == null) {
        break missingId;
      }

      id = R.id.listOfAllMixes;
      LinearLayout listOfAllMixes = ViewBindings.findChildViewById(rootView, id);
      if (listOfAllMixes == null) {
        break missingId;
      }

      id = R.id.mixNameBottomSheet;
      // Typed as EditText, so the layout's view with this id must be an EditText or a subclass of
      // it.
      EditText mixNameBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (mixNameBottomSheet == null) {
        break missingId;
      }

      id = R.id.mixerItem;
      CardView mixerItem = ViewBindings.findChildViewById(rootView, id);
      if (mixerItem == null) {
        break missingId;
      }

      id = R.id.mixerList;
      // The RecyclerView is only bound here and gets no adapter or layout manager; callers
      // configure it.
      RecyclerView mixerList = ViewBindings.findChildViewById(rootView, id);
      if (mixerList == null) {
        break missingId;
      }

      id = R.id.playlistCover;
      AppCompatImageView playlistCover = ViewBindings.findChildViewById(rootView, id);
      if (playlistCover == null) {
        break missingId;
      }

      // Runs only when all fifteen children were found; the cast requires the root to be a
      // LinearLayout.
      return new FragmentSheetMixerBinding((LinearLayout) rootView, addNewMixFromBottomSheet,
          addNewMixHolder, addToMixBottomSheet, addToMixButton, backFromBottomSheet,
          createNewMixBottomSheet, createNewMixFromBottomSheet, emptyView1, emptyView2, emptyView3,
          listOfAllMixes, mixNameBottomSheet, mixerItem, mixerList, playlistCover);
    }
    // Builds the error text from the id left in place by the break that jumped here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
