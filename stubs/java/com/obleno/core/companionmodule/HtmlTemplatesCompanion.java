// Stand-in for the ad SDK's HtmlTemplates companion object (com.obleno.core.companionmodule):
// it has no members; HtmlTemplates holds it in its Companion field.
package com.obleno.core.companionmodule;

public final class HtmlTemplatesCompanion {
    /** The marker argument is ignored, as in the compiled companion's constructor. */
    public HtmlTemplatesCompanion(Object marker) {
    }
}
