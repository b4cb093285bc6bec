/*
 * Holds a host view plus queues of modifier nodes, invalidation keys and layout nodes. It posts
 * itself to the host's pending tasks at most once while scheduled is set. visitSubtreeIf walks the
 * attached node tree below a focus node. It collects every ModifierNode whose handler is an
 * EventHandler and whose keys contain a given InvalidationKey.
 */
package unnamed;

import java.util.HashSet;

public final class NodeTreeScheduler {

    public final HostView host;
    public final NodeArray ruleSet;
    public final NodeArray nodeQueue;
    public final NodeArray actionQueue;
    public final NodeArray pendingActions;
    public boolean scheduled;

    /**
     * Iterative depth-first walk over a LIFO NodeArray. Only tree nodes whose aggregateMask has
     * bit 32 are searched, and within them only chain entries whose childMask has bit 32. The
     * HashSet collapses duplicates.
     */
    public static void visitSubtreeIf(final FocusNode focusNode, final InvalidationKey key, HashSet set) {
        if (!focusNode.headNode.attached) {
            Checks.fail("visitSubtreeIf called on an unattached node");
        }
        NodeArray stack = new NodeArray(new FocusNode[16]);
        FocusNode head = focusNode.headNode;
        FocusNode next = head.next;
        // With no next entry, the start goes through ActionInfo.push. Otherwise the next entry is
        // the first stack item.
        if (next == null) {
            ActionInfo.push(stack, head);
        } else {
            stack.add(next);
        }
        outer:
        while (true) {
            int size = stack.size;
            if (size == 0) {
                return;
            }
            int idx = size - 1;
            FocusNode node = (FocusNode) stack.removeAt(idx);

            if ((node.aggregateMask & 32) != 0) {
                for (FocusNode subtreeEntry = node; subtreeEntry != null; subtreeEntry = subtreeEntry.next) {
                    if ((subtreeEntry.childMask & 32) != 0) {
                        FocusNode stackNode = subtreeEntry;
                        NodeArray branches = null;
                        while (stackNode != null) {
                            // Delegating nodes are matched directly, while a ChildContainer is
                            // expanded into those of its children that carry bit 32.
                            if (stackNode instanceof DelegatingNode) {
                                DelegatingNode delegatingNode = (DelegatingNode) stackNode;
                                if (delegatingNode instanceof ModifierNode) {
                                    ModifierNode modifierNode = (ModifierNode) delegatingNode;
                                    if (modifierNode.eventHandler instanceof EventHandler && modifierNode.keys.contains(key)) {
                                        set.add(delegatingNode);
                                    }
                                }
                                // A node that targets the key stops the descent into its children
                                if (delegatingNode.getTargets().contains(key)) {
                                    // Jumping to the outer loop also skips this node's remaining
                                    // chain entries and the ActionInfo.push at the bottom.
                                    continue outer;
                                }
                            } else if ((stackNode.childMask & 32) != 0 && (stackNode instanceof ChildContainer)) {
                                FocusNode head2 = ((ChildContainer) stackNode).children;
                                // The first qualifying child is followed directly. Once a second
                                // one appears, both go onto the branches stack. count == 1
                                // continues down the single child, and any other count pops the
                                // next branch.
                                int count = 0;
                                while (head2 != null) {
                                    if ((head2.childMask & 32) != 0) {
                                        int i2 = count + 1;
                                        if (i2 == 1) {
                                            stackNode = head2;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeArray(new FocusNode[16]);
                                            }
                                            if (stackNode != null) {
                                                branches.add(stackNode);
                                                stackNode = null;
                                            }
                                            branches.add(head2);
                                        }
                                        count = i2;
                                    }
                                    head2 = head2.next;
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            stackNode = ActionInfo.pop(branches);
                        }
                    }
                }
            }
            // Reached only when no delegating node listed the key among its targets.
            ActionInfo.push(stack, node);
        }
    }

    /**
     * Each queue starts with room for 16. ruleSet and pendingActions hold InvalidationKey,
     * nodeQueue holds ModifierNode, and actionQueue holds LayoutNode.
     */
    public NodeTreeScheduler(HostView host) {
        this.host = host;
        this.nodeQueue = new NodeArray(new ModifierNode[16]);
        this.ruleSet = new NodeArray(new InvalidationKey[16]);
        this.actionQueue = new NodeArray(new LayoutNode[16]);
        this.pendingActions = new NodeArray(new InvalidationKey[16]);
    }

    /**
     * Only the first call while scheduled is false does work: it creates a FlowMapper task for
     * this scheduler and adds it to host.pendingTasks, unless indexOf already finds it there.
     */
    public final void schedule() {
        if (!this.scheduled) {
            this.scheduled = true;
            FlowMapper task = new FlowMapper(1, this);
            RunQueue pendingTasks = this.host.pendingTasks;
            int idx = pendingTasks.indexOf(task);
            if (idx < 0) {
                pendingTasks.add(task);
            }
        }
    }
}
