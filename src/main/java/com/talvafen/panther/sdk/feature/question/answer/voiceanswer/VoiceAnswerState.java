/*
 * Enumerates three voice answer states: idle, recording and record preview.
 */
package com.talvafen.panther.sdk.feature.question.answer.voiceanswer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VoiceAnswerState {
   IDLE,
   RECORDING,
   RECORD_PREVIEW;

   /**
    * Built once from values(), so getEntries returns the same list without copying the array on
    * each call.
    */
   @NotNull
   private static final EnumEntries<VoiceAnswerState> $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<VoiceAnswerState> getEntries() {
      return $ENTRIES;
   }
}
