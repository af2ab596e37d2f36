/*
 * Replays one of three composable calls from two stored values: a title with a modifier and
 * String, a sheet item with a modifier, or a styled message. The three-argument constructor always
 * selects the sheet item case; the four-argument one takes caseIndex from its caller.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class TextContentLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final Object content;
    public final Object modifier;

    public TextContentLambda(sheetui.SheetItem content, androidx.compose.ui.d_2 modifier, int ignored) {
        this.caseIndex = 1;
        this.content = content;
        this.modifier = modifier;
    }

    /**
     * In the message case modifier holds a MessageSpec.Item and content a TextAppearance, so the
     * field names do not match the types there.
     */
    public TextContentLambda(Object modifier, int ignored, int caseIndex, Object content) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        switch (caseIndex) {
            case 0:
                // Screens.title takes flags first and composer second, with the fixed mask 7.
                Screens.title(ComposerUtils.updateChangedFlags(7), composer, (androidx.compose.ui.d_2) this.modifier, (String) this.content);
                return kotlin.Unit.INSTANCE;
            case 1: {
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                sheetui.SheetItems.item((sheetui.SheetItem) this.content, (androidx.compose.ui.d_2) this.modifier, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changedFlags = ComposerUtils.updateChangedFlags(49);
                messages.MessageContent.styledMessage((messages.MessageSpec.Item) this.modifier, (textstyles.TextAppearance) this.content, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
