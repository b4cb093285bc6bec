/*
 * Callback that renders the seat update modal for a fixed seat index when invoked with a Composer,
 * and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SeatUpdateAction implements BinaryFunction {

  public final int seatIndex;

  /**
   * The second argument is ignored.
   */
  public SeatUpdateAction(int seatIndex, int unused) {
    this.seatIndex = seatIndex;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer composer2 = (Composer) composer;

    SeatUpdateModal.render(seatIndex, composer2, IdGenerator.updateChangedFlags(1));

    return Unit.INSTANCE;
  }
}
