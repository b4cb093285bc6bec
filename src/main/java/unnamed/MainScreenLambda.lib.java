// R8-merged library code moved out of MainScreenLambda.java (not compiled): the inlined getter of
// androidx.compose.material.icons.filled.Icons.Filled.WifiOff (material-icons-extended), with its cache field.
                        xP icon = PT.c_2;
                        // PT.c_2 is a static cache with no lock. If two callers find it null at
                        // once, each builds an icon and the later write is kept. Both draw the
                        // same path.
                        if (icon == null) {
                            // Declares a 24 by 24 size and viewport. All path coordinates below
                            // lie within that box.
                            wP builder = new wP("Filled.WifiOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = wG0.a;
                            Qu0 fill = new Qu0(gm.b);
                            dd0 path = new dd0();
                            path.h(22.99F, 9.0F);
                            path.b(19.15F, 5.16F, 13.8F, 3.76F, 8.84F, 4.78F);
                            path.g(2.52F, 2.52F);
                            path.c(3.47F, -0.17F, 6.99F, 1.05F, 9.63F, 3.7F);
                            path.g(2.0F, -2.0F);
                            path.a();
                            path.h(18.99F, 13.0F);
                            path.c(-1.29F, -1.29F, -2.84F, -2.13F, -4.49F, -2.56F);
                            path.g(3.53F, 3.53F);
                            path.g(0.96F, -0.97F);
                            path.a();
                            path.h(2.0F, 3.05F);
                            path.f(5.07F, 6.1F);
                            path.b(3.6F, 6.82F, 2.22F, 7.78F, 1.0F, 9.0F);
                            path.g(1.99F, 2.0F);
                            path.c(1.24F, -1.24F, 2.67F, -2.16F, 4.2F, -2.77F);
                            path.g(2.24F, 2.24F);
                            path.b(7.81F, 10.89F, 6.27F, 11.73F, 5.0F, 13.0F);
                            path.l(0.01F);
                            path.f(6.99F, 15.0F);
                            path.c(1.36F, -1.36F, 3.14F, -2.04F, 4.92F, -2.06F);
                            path.f(18.98F, 20.0F);
                            path.g(1.27F, -1.26F);
                            path.f(3.29F, 1.79F);
                            path.f(2.0F, 3.05F);
                            path.a();
                            path.h(9.0F, 17.0F);
                            path.g(3.0F, 3.0F);
                            path.g(3.0F, -3.0F);
                            path.c(-1.65F, -1.66F, -4.34F, -1.66F, -6.0F, 0.0F);
                            path.a();
                            wP.a(builder, path.b, fill);
                            icon = builder.b();
                            PT.c_2 = icon;
                        }

// The inlined defaults of androidx.compose.animation.shrinkVertically() (spring spec with the IntSize
// visibility threshold, shrinkTowards Bottom, target height 0), from the indicator's exit transition:
            long one = 1;
            // Packs 1 into both 32-bit halves: (1 & 0xffffffff) | (1 << 32) = 4294967297.
            ov0 spec = Jj0.H(1, new nR(one & 0xffffffffL | one << 32));
            Jf alignment = kC.o;
            Kf shrinkTowards = FR.i(alignment, kC.m) ? kC.e : FR.i(alignment, alignment) ? kC.k : kC.h;
            iG0 targetSize = new iG0(1, 16);
            exit.a(new xE(new rD0(null, null, new Ej(shrinkTowards, targetSize, spec), null, null, 59)))
