/*
 * Ties one player position to the shared game state and keeps two flows for the UI: one for the
 * position and one for actions. Work runs on a scope built from a supervisor job and the UI
 * dispatcher, and construction ends by starting an init task on that scope.
 */
package unnamed;

import android.content.Context;

import com.velvitix.pokerrecorder.service.PlayerPosition;
import com.velvitix.pokerrecorder.service.PokerGameState;

import kotlin.coroutines.CoroutineContext;

public final class PlayerPositionViewModel {
    public final PlayerPosition playerPosition;
    public final ConfigState actionFlow;
    public final PokerGameState gameState;
    public final ConfigState positionFlow;
    public final ViewModelScope scope;
    public final ParserWrapper actionHolder;
    public final ParserWrapper positionHolder;

    public PlayerPositionViewModel(Context context, PlayerPosition playerPosition) {
        // The game state is fetched before the context is checked, so a null context reaches
        // getInstance first.
        PokerGameState instance = PokerGameState.Companion.getInstance(context);
        RuntimeHelpers.checkNotNullParameter(context, "context");
        RuntimeHelpers.checkNotNullParameter(instance, "gameState");
        this.playerPosition = playerPosition;
        this.gameState = instance;
        SupervisorJobHandle job = CoroutineDispatchers.r();
        CoroutineDispatcher2 defaultDispatcher = DispatcherHolder.a;
        // A supervisor job keeps one failing child from cancelling the other tasks on this scope.
        this.scope = ScopeFactory.a(CoroutineContext.Element.DefaultImpls.plus(job, UiDispatcherHolder.a));
        EmptyMapHolder emptyMap = EmptyMapHolder.a;
        EmptyListHolder emptyList = EmptyListHolder.a;
        // The position flow starts from a value built from playerPosition with an empty map and an
        // empty list.
        this.positionFlow = CoroutineLauncher.I(LuaTables.i(playerPosition, emptyMap, emptyList, 1, 6, new StateInitializer(0)).b);
        // Actions start as an empty list.
        this.actionFlow = CoroutineLauncher.I(emptyList);
        this.positionHolder = new ParserWrapper(this.positionFlow);
        this.actionHolder = new ParserWrapper(this.actionFlow);
        // The init task starts last, because it receives this and needs every field already
        // assigned.
        CoroutineLauncher.ao(this.scope, null, null, new ViewModelInitTask(this, null), 3);
    }
}
