/*
 * Holds typed references to the views of the voice_answer_view layout, so callers can reach its
 * buttons, seek bar and time labels without repeated id lookups. Both inflate overloads inflate
 * the layout and hand the root to bind, and bind can also be called on a root inflated elsewhere.
 * bind looks up nine required children by id in a fixed order and builds the binding only when
 * every one is found, so no field is null once an instance exists.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class VoiceAnswerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRecordAgain;

  @NonNull
  public final ImageView btnRecordPlayBack;

  @NonNull
  public final MaterialButton btnSendVoiceAnswer;

  @NonNull
  public final FrameLayout elapsedTimeContainer;

  @NonNull
  public final SeekBar pbRecording;

  @NonNull
  public final MaterialTextView txtEndTime;

  @NonNull
  public final MaterialTextView txtRecordingTime;

  @NonNull
  public final MaterialTextView txtStartTime;

  @NonNull
  public final MaterialTextView txtVoiceAnswerTitle;

  public VoiceAnswerViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRecordAgain,
      @NonNull ImageView btnRecordPlayBack, @NonNull MaterialButton btnSendVoiceAnswer,
      @NonNull FrameLayout elapsedTimeContainer, @NonNull SeekBar pbRecording,
      @NonNull MaterialTextView txtEndTime, @NonNull MaterialTextView txtRecordingTime,
      @NonNull MaterialTextView txtStartTime, @NonNull MaterialTextView txtVoiceAnswerTitle) {
    this.rootView = rootView;
    this.btnRecordAgain = btnRecordAgain;
    this.btnRecordPlayBack = btnRecordPlayBack;
    this.btnSendVoiceAnswer = btnSendVoiceAnswer;
    this.elapsedTimeContainer = elapsedTimeContainer;
    this.pbRecording = pbRecording;
    this.txtEndTime = txtEndTime;
    this.txtRecordingTime = txtRecordingTime;
    this.txtStartTime = txtStartTime;
    this.txtVoiceAnswerTitle = txtVoiceAnswerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view by hand, so the parent still supplies
    // layout parameters during inflation; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.voice_answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceAnswerViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // child that was not found.
    int id;
    // Each lookup breaks out of this block at the first missing child and skips the return below;
    // for example, if txtEndTime is absent the checks stop there and the later views are never
    // looked up.
    missingId: {
      id = R.id.btnRecordAgain;
      MaterialButton btnRecordAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAgain == null) {
        break missingId;
      }

      id = R.id.btnRecordPlayBack;
      ImageView btnRecordPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordPlayBack == null) {
        break missingId;
      }

      id = R.id.btnSendVoiceAnswer;
      MaterialButton btnSendVoiceAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVoiceAnswer == null) {
        break missingId;
      }

      id = R.id.elapsedTimeContainer;
      FrameLayout elapsedTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeContainer == null) {
        break missingId;
      }

      id = R.id.pbRecording;
      SeekBar pbRecording = ViewBindings.findChildViewById(rootView, id);
      if (pbRecording == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      MaterialTextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtRecordingTime;
      MaterialTextView txtRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordingTime == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      MaterialTextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txtVoiceAnswerTitle;
      MaterialTextView txtVoiceAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceAnswerTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, and any other root type
      // throws ClassCastException here.
      return new VoiceAnswerViewBinding((LinearLayout) rootView, btnRecordAgain,
          btnRecordPlayBack, btnSendVoiceAnswer, elapsedTimeContainer, pbRecording, txtEndTime,
          txtRecordingTime, txtStartTime, txtVoiceAnswerTitle);
    }
    // Turns the remembered id into its full resource name so the exception names the absent view,
    // such as btnSendVoiceAnswer when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
