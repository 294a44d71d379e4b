/*
 * Callback a voice answer view uses to ask its host for microphone permission.
 */
package com.talvafen.panther.sdk.feature.question.answer.voiceanswer;

public interface VoiceAnswerInterface {
   void onRequestMicrophonePermission();
}
