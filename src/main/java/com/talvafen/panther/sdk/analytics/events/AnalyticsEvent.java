/*
 * Collects analytics event names as string constants, grouped by area: video player and embeds,
 * PDFs, articles, ads, push, subscriptions, player stream errors, tabs, questions and onboarding.
 * Each value is the lowercase snake_case form a caller passes as the event key, for example
 * VIDEO_PLAYER_OPEN holds video_player_open. The class holds no state, so INSTANCE is only a
 * shared object for callers that want an instance rather than static access.
 */
package com.talvafen.panther.sdk.analytics.events;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsEvent {
	@NotNull
	public static final String VIDEO_PLAYER_OPEN = "video_player_open";
	@NotNull
	public static final String VIDEO_PLAYER_CLOSE = "video_player_close";
	@NotNull
	public static final String PDF_OPEN = "pdf_open";
	@NotNull
	public static final String PDF_CLOSE = "pdf_close";
	@NotNull
	public static final String ARTICLE_LINK_OPEN = "article_link_open";
	/**
	 * The constant is named ARTICLE_CLOSED, but its value is article_close, so events are recorded
	 * under that string.
	 */
	@NotNull
	public static final String ARTICLE_CLOSED = "article_close";
	@NotNull
	public static final String ARTICLE_READ_COMPLETE = "article_read_complete";
	@NotNull
	public static final String VIDEO_EMBED_PLAY = "video_embed_play";
	@NotNull
	public static final String VIDEO_EMBED_PAUSE = "video_embed_pause";
	@NotNull
	public static final String AD_DISPLAYED = "ad_displayed";
	@NotNull
	public static final String AD_CLICKED = "ad_clicked";
	@NotNull
	public static final String PUSH_CLICKED = "push_clicked";
	@NotNull
	public static final String SUBSCRIPTION_PAGE_VIEWED = "subscription_page_viewed";
	@NotNull
	public static final String SUBSCRIPTION_OPTION_SELECTED = "subscription_option_selected";
	@NotNull
	public static final String SUBSCRIPTION_COMPLETED = "subscription_completed";
	@NotNull
	public static final String SUBSCRIPTION_CANCELLED = "subscription_cancelled";
	@NotNull
	public static final String PLAYER_STREAM_ERROR = "player_stream_error";
	@NotNull
	public static final String TAB_OPENED = "tab_opened";
	@NotNull
	public static final String QUESTION_SWIPED = "question_swiped";
	@NotNull
	public static final String QUESTION_ANSWER_ATTEMPT = "question_answer_attempt";
	@NotNull
	public static final String QUESTION_ANSWER_SUCCESSFULLY = "question_answer_successfully";
	@NotNull
	public static final String QUESTION_POLL_RESULT_VIEWED = "question_poll_result_viewed";
	@NotNull
	public static final String ONBOARDING_SCREEN_VIEWED = "onboarding_screen_viewed";
	@NotNull
	public static final String ONBOARDING_COMPLETED = "onboarding_completed";
	/**
	 * Created once when the class loads; the implicit public constructor still allows other
	 * instances.
	 */
	@NotNull
	public static final AnalyticsEvent INSTANCE = new AnalyticsEvent();
}
