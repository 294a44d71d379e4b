/*
 * Supplier that returns QuestionViewModel.repository() on each invoke; both constructors ignore
 * their arguments and the class holds no state.
 */
package okhttp3;

import com.talvafen.panther.sdk.feature.question.utils.QuestionViewModel;

import kotlin.jvm.functions.Function0;

public final class en0 implements Function0 {
    public en0() {
    }

    @Override
    public final Object invoke() {
        return QuestionViewModel.repository();
    }

    public en0(int i) {
    }
}
