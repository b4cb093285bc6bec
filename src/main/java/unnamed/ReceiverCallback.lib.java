// Library code moved verbatim out of ReceiverCallback.java (not compiled): R8 had merged these Compose
// lambdas into the app's ReceiverCallback: cases 1 and 2 are AndroidComposeView's pending-callback registration
// and focus search, the default case is the text field's key-event input; the real libraries are built instead.
package unnamed;

final class ReceiverCallbackLib {
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 1: {
                NoArgFunction callback = (NoArgFunction) obj;
                CallbackList pendingCallbacks = ((HostView) this.receiver).pendingCallbacks;
                // Adds the callback at most once; a repeated registration is ignored.
                if (pendingCallbacks.indexOf(callback) < 0) {
                    pendingCallbacks.add(callback);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                int direction = ((FocusDirection) obj).value;
                HostView hostView = (HostView) this.receiver;
                boolean moved = false;
                // Directions 7 and 8 are not searched and always return false.
                if (direction != 7 && direction != 8) {
                    Number androidDirection = DrawableLoader.toAndroidDirection(direction);
                    if (androidDirection == null) {
                        throw new IllegalStateException("Invalid focus direction");
                    }
                    int directionValue = androidDirection.intValue();
                    FocusBounds focusedBounds = hostView.focusedBounds();
                    Rect rect = focusedBounds != null ? RectUtils.toRect(focusedBounds) : null;
                    FocusFinder focusFinder = FocusFinder.getInstance();
                    // Searches from the bounds of the focused element when they are known;
                    // otherwise it searches from the view that currently holds Android focus.
                    View nextFocus = rect == null ? focusFinder.findNextFocus(hostView, hostView.findFocus(), directionValue) : focusFinder.findNextFocusFromRect(hostView, rect, directionValue);
                    if (nextFocus != null) {
                        moved = DrawableLoader.requestFocus(nextFocus, directionValue, rect);
                    }
                }
                return moved;
            }
            default: {
                // Turns a key event into text or an editing command and returns whether it was
                // consumed.
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeEvent;
                KeyInputHandler handler = (KeyInputHandler) this.receiver;
                int action = keyEvent.getAction();
                boolean handled = true;
                CommitTextCommand commit;
                // Action 0 is ACTION_DOWN. Only key-downs that produce a non-control character
                // become text; everything else is tried as a command.
                if (action == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyTracker deadKeys = handler.deadKeys;
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // the high bit marks a dead key that combines with the next character
                    if ((0x80000000 & unicodeChar) != 0) {
                        // The accent is stored and nothing is committed for this key.
                        deadKeys.pendingDeadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = deadKeys.pendingDeadChar;
                        if (pendingDeadChar != null) {
                            deadKeys.pendingDeadChar = null;
                            // A dead-char result of 0 means the pair does not combine, so the
                            // plain character is committed and the pending accent is discarded.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                            codePoint = deadChar;
                            if (deadChar == 0) {
                                codePoint = null;
                            }
                            if (codePoint == null) {
                                codePoint = unicodeChar;
                            }
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int codePointValue = codePoint;
                        String text = new StringBuilder().appendCodePoint(codePointValue).toString();
                        commit = new CommitTextCommand(text, 1);
                    } else {
                        commit = null;
                    }
                } else {
                    commit = null;
                }
                CursorState cursor = handler.cursor;
                boolean editable = handler.editable;
                // Text is committed only while editable; otherwise the event is reported as
                // unhandled.
                if (commit != null) {
                    if (editable) {
                        handler.applyCommands(CoroutineLauncher.singletonListOf(commit));
                        // A committed character clears any pending cursor state.
                        cursor.pending = null;
                    } else {
                        handled = false;
                    }
                } else if (DockableLayoutManager.toActionType(keyEvent) == 2) {
                    KeyCommand command = handler.keyMapping.commandFor(keyEvent);
                    // Commands that need an editable field are refused, and reported as unhandled,
                    // while it is read-only.
                    if (command != null && (!command.requiresEditable || editable)) {
                        BooleanHolder consumed = new BooleanHolder();
                        // Starts as consumed; the command action may clear it to let the event
                        // pass on.
                        consumed.value = true;
                        CommandLambda commandAction = new CommandLambda(command, handler, consumed, 21);
                        TextLayoutSnapshot layout = handler.textState.currentLayout();
                        EditValue value = handler.value;
                        OffsetMapping offsetMapping = handler.offsetMapping;
                        SelectionEditor editor = new SelectionEditor(value, offsetMapping, layout, cursor);
                        commandAction.invoke(editor);
                        // onValueChange fires only when the command changed the text or the
                        // selection.
                        if (!TextRanges.sameRange(editor.selection, value.selection) || !NullSafe.areEqual(editor.text, value.text)) {
                            long selection = editor.selection;
                            EditValue updated = EditValue.copy(value, editor.text, selection, 4);
                            handler.onValueChange.invoke(updated);
                        }
                        ChangeTracker changeTracker = handler.changeTracker;
                        if (changeTracker != null) {
                            // The tracker is marked changed after any accepted command, even one
                            // that left the value as it was.
                            changeTracker.changed = true;
                        }
                        handled = consumed.value;
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
