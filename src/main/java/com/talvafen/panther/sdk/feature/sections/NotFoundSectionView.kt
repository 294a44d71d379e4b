/*
 * Provides a section view that adds no layout or behaviour to its base class.
 */
package com.talvafen.panther.sdk.feature.sections

import android.content.Context

import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView

class NotFoundSectionView(context: Context) : BALSectionsView(context)
