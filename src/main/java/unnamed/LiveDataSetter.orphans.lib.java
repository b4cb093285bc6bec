// App code moved verbatim out of LiveDataSetter.java (not compiled): kinds 0, 1, 4, 9, 12, 13, 14,
// 16, 17, 18, 19 and 20. Nothing in the tree constructs LiveDataSetter, and the types and members
// these kinds need exist nowhere in the tree (PackedPosition, CoordinateConverter, StringTools.limitDigits,
// FocusStatus/FocusStateSource, Choice, Holder.get, TextField, Selection2).
package unnamed;

final class LiveDataSetterOrphans {
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PackedPosition coordinates = (PackedPosition) obj;
                Checks.checkNotNullParameter(coordinates, "coordinates");
                this.state.setValue(CoordinateConverter.toOffset(coordinates));
                return UnitValue.INSTANCE;
            case 1:
                PackedPosition size = (PackedPosition) obj;
                Checks.checkNotNullParameter(size, "it");
                this.state.setValue(new PackedSize(size.packedValue()));
                return UnitValue.INSTANCE;
            case 4:
                String text = (String) obj;
                Checks.checkNotNullParameter(text, "rawValue");
                StringBuilder sb2 = new StringBuilder();
                int length = text.length();
                // Non-digits are dropped before limitDigits runs, so "1a2b3" reaches it as "123".
                for (int i10 = 0; i10 < length; i10++) {
                    char charAt = text.charAt(i10);
                    if (Character.isDigit(charAt)) {
                        sb2.append(charAt);
                    }
                }
                this.state.setValue(StringTools.limitDigits(2, sb2.toString()));
                return UnitValue.INSTANCE;
            case 9:
                FocusStatus focusState = (FocusStatus) obj;
                Checks.checkNotNullParameter(focusState, "focusState");
                this.state.setValue(((FocusStateSource) focusState).getState());
                return UnitValue.INSTANCE;
            case 12:
                Choice choice = (Choice) obj;
                Checks.checkNotNullParameter(choice, "it");
                this.state.setValue(choice);
                return UnitValue.INSTANCE;
            case 13:
                Holder it4 = (Holder) obj;
                Checks.checkNotNullParameter(it4, "it");
                this.state.setValue(it4.get());
                return UnitValue.INSTANCE;
            case 14:
                PackedPosition layoutCoordinates = (PackedPosition) obj;
                Checks.checkNotNullParameter(layoutCoordinates, "coordinates");
                this.state.setValue(CoordinateConverter.layoutOf(layoutCoordinates).localPositionOf(layoutCoordinates, true));
                return UnitValue.INSTANCE;
            case 16:
                TextField newValue2 = (TextField) obj;
                Checks.checkNotNullParameter(newValue2, "newValue");
                // Values over 20 characters are rejected whole, and state keeps the last accepted
                // value.
                if (newValue2.value.text.length() <= 20) {
                    this.state.setValue(newValue2);
                }
                return UnitValue.INSTANCE;
            case 17:
                PackedPosition it5 = (PackedPosition) obj;
                Checks.checkNotNullParameter(it5, "it");
                // Keeps only the low 32 bits of the packed value. For example, 0x0000000500000007
                // stores 7.
                this.state.setValue(Integer.valueOf((int) (it5.packedValue() & 4294967295L)));
                return UnitValue.INSTANCE;
            case 18:
                TextField newValue3 = (TextField) obj;
                Checks.checkNotNullParameter(newValue3, "newValue");
                // Same rule as the 20-character field, with a 30-character limit.
                if (newValue3.value.text.length() <= 30) {
                    this.state.setValue(newValue3);
                }
                return UnitValue.INSTANCE;
            case 19:
                PackedPosition position19 = (PackedPosition) obj;
                Checks.checkNotNullParameter(position19, "it");
                // Same low-32-bit extraction as kind 17.
                this.state.setValue(Integer.valueOf((int) (position19.packedValue() & 4294967295L)));
                return UnitValue.INSTANCE;
            case 20:
                Selection2 it6 = (Selection2) obj;
                Checks.checkNotNullParameter(it6, "it");
                this.state.setValue(it6);
                return UnitValue.INSTANCE;
        }
    }
}
