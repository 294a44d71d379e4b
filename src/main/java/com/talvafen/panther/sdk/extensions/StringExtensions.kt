/*
 * String helpers for validating email addresses, turning HTML into styled text, and describing an
 * ISO-8601 subscription trial period in localized words.
 */
package com.talvafen.panther.sdk.extensions

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.talvafen.commons.R
import org.threeten.bp.Period
import java.util.regex.Matcher
import java.util.regex.Pattern

internal fun CharSequence.isEmailValid(): Boolean {
    return this.toString().isEmailValid()
}

internal fun String.isEmailValid(): Boolean {
    val expression = "^(?=.{1,64}@)[A-Za-z0-9_-]+(\\.[A-Za-z0-9_-]+)*" +
            "@[^-][A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"
    val pattern: Pattern = Pattern.compile(expression)
    val matcher: Matcher = pattern.matcher(this)
    return matcher.matches()
}

internal fun String.toReadableText(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
    } else {
        @Suppress("DEPRECATION")
        HtmlCompat.fromHtml(
            this,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }
}

internal fun String.getTrialPeriodString(context: Context) : String {
    // Period.parse throws on text that is not an ISO-8601 period. Zero or negative fields are
    // skipped, and the pieces are appended back to back with no separator.
    val period = Period.parse(this)
    val stringBuilder = StringBuffer()
    var isContain = false
    if (period.years > 0) {
        stringBuilder.append(
            if (period.years == 1)
                context.resources.getString(R.string.date_year)
            else
                context.resources.getString(R.string.date_years).replace("{time}", period.years.toString())
        )
        isContain = true
    }
    if (period.months > 0) {
        stringBuilder.append(
            if (period.months == 1)
                context.resources.getString(R.string.date_month)
            else
                context.resources.getString(R.string.date_months).replace("{time}", period.months.toString())
        )
        isContain = true
    }
    if (period.days > 0) {

        // More than seven days is shown as whole weeks with the remainder dropped: P10D gives 1
        // week and P14D gives 2 weeks, while P7D stays as 7 days.
        if(period.days > 7){
            val weeks = (period.days) / 7
            stringBuilder.append(
                if (weeks == 1)
                    context.resources.getString(R.string.date_week)
                else
                    context.resources.getString(R.string.date_weeks).replace("{time}", weeks.toString())
            )
        }
        else{
            stringBuilder.append(
                if (period.days == 1)
                    context.resources.getString(R.string.date_day)
                else
                    context.resources.getString(R.string.date_days).replace("{time}", period.days.toString())
            )
        }
        isContain = true
    }
    if(isContain) stringBuilder.append(" ").append(context.getString(R.string.subscription_free_trial).lowercase())
    // A period with no positive field, such as P0D, yields an empty string rather than a bare
    // trial label.
    return if(isContain) stringBuilder.toString() else ""
}
