/*
 * Returns a value chosen by kind when invoked. Kind 0 throws because no Typography was provided,
 * and kind 1 returns false. Kind 3 returns snapshot state holding false, and the default returns
 * one holding true. Kind 2 builds a new StateHolder, kind 4 returns Unit and kind 5 returns null.
 */
package ui.compose.field;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import locals.AppLocals;

import runtime.ComposerUtils;
import runtime.DynamicLocal;
import runtime.StaticLocal;

import snapshot.SnapshotStates;

import state.StateHolder;

import theme.ThemeLocals;

public final class ThemeSupplier implements Function0 {
    public final int kind;

    public ThemeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ComposerUtils composerUtils = ComposerUtils.INSTANCE;
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("no Typography provided");
            case 1:
                StaticLocal themeLocal = ThemeLocals.LOCAL;
                return Boolean.FALSE;
            case 2:
                return new StateHolder();
            case 3:
                return SnapshotStates.mutableState(Boolean.FALSE, composerUtils);
            case 4:
                return Unit.INSTANCE;
            case 5:
                DynamicLocal appLocal = AppLocals.LOCAL;
                return null;
            // Covers 6 and above as well as negative kinds.
            default:
                return SnapshotStates.mutableState(Boolean.TRUE, composerUtils);
        }
    }
}
