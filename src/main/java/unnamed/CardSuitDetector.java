/*
 * Recognizes the suit symbol printed beside or under a detected card by cutting a search region
 * next to the card, isolating the best ink blob there and resampling it to a 32x32 grid of levels
 * 0 to 15. The glyph is compared with built-in hex templates by mean squared error. recognizeSuit
 * is the entry point: it chooses search directions from the config and the card's source fields,
 * calls detectComponent at one or more region scales per direction, scores each glyph against
 * template groups, and returns the lowest-error result across directions. The template lists are
 * built once in static initialisation and only read afterwards. An optional attempts list collects
 * one record per scale tried through createAttempt, and createDiagnostic snapshots that list.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.NoWhenBranchMatchedException;

import kotlin.math.MathKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import com.velvitix.pokerrecorder.runtime.preprocess.CardSuitRecognitionConfig;
import com.velvitix.pokerrecorder.service.PokerImageProcessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Has only static members: template tables built at class load and functions that keep no state of
 * their own, so calls share nothing but the template lists, which no method here modifies.
 */
public final class CardSuitDetector {
    /**
     * A single template; in colorMode 3 recognizeSuit takes the minimum error over this list as
     * the joker distance.
     */
    public static final ArrayList jokerTemplates = decodeTemplates(CollectionsKt.listOf("0000000000000000000000000000000000000000000000000000000000000000000000000000000550000000000000000000000000000000500000000000000000000000000000afa55000000000000000000000000000afa550000000000000000000000000afffffa0000000000000000000000000afffffa000000000000000000000005affffffffa000000000000000000005affffffffff5000000000000000000afffffffffffffa55000000000555555fffffffffffffffaa555500000fffffffffffffffffffffffffaa00000aafffffffffffffffffffffffaa0000055fffffffffffffffffffffffaa0000055fffffffffffffffffffffaa550000000aafffffffffffffffffffaa00000000000fffffffffffffffffff5500000000000afffffffffffffffffa55000000000005affffffffffffffffa00000000000005affffffffffffffffa000000000000055fffffffffffffff5500000000000005afffffffffffffffa500000000000005afffffffffffffffa500000000000005afffffffffffffffa5000000000000055affffaaaaafffff55000000000000055affffaaaaafffffa500000000000000055000000000005500000000000000000550000000000055000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"));
    /**
     * Six red templates. In the red path, indices 0 to 2 form the group that votes ♥ and indices 3
     * to 5 the group that votes ♦. colorMode 3 also uses all six as the red competitor to the
     * joker template.
     */
    public static final ArrayList redSuitTemplates = decodeTemplates(CollectionsKt.listOf(new String[]{"0000000000000000000000000000000000000000000000000000000000000000000000124543200000023443211100000000137accca74210158abba9531100000014befffffeb5238cdefffed7310000004beffffffffc8adefffffffd720000019effffffffffddefffffffffc4000004ceffffffffffffffffffffffe6000007dfffffffffffffffffffffffe9000009dfffffffffffffffffffffffeb00000adfffffffffffffffffffffffeb000009deffffffffffffffffffffffeb000008ceffffffffffffffffffffffd9000006beffffffffffffffffffffffd70000049dfffffffffffffffffffffeb50000037bfffffffffffffffffffffd8400000158dfffffffffffffffffffea6300000046aeffffffffffffffffffc752000000146beffffffffffffffffd86320000000247cfffffffffffffffe9642100000000258dffffffffffffffb74210000000000249effffffffffffb6421100000000000249effffffffffc742110000000000000249effffffffd7321000000000000000014aeffffffd831100000000000000000015aeffffe94110000000000000000000016beffea311000000000000000000000026ceea4110000000000000000000000002598311000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000001223210000000112211000000000000369aba74100004689985310000000004acddeddb72126addeedca4100000004beeffffeec857ceeffffeeb410000019eefffffffedbdeffffffffeb2000004deffffffffffeeffffffffffd5000008effffffffffffffffffffffff900000bfffffffffffffffffffffffffc00000cfffffffffffffffffffffffffd00000cfffffffffffffffffffffffffc00000aefffffffffffffffffffffffea000006cffffffffffffffffffffffed8000003bdfffffffffffffffffffffdb50000017cdfffffffffffffffffffdc8200000028cdfffffffffffffffffdc831000000127bceffffffffffffffdb732100000001259cefffffffffffec963210000000001247adfffffffffda742110000000000011258dffffffed953211000000000000011238dffffec94321100000000000000011137cefed8421100000000000000000001127ccb832100000000000000000000000026862100000000000000000000000000011100000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "000000000000000000000000000000000000000000000000000000000000000000000000013579bb974200001310000000000001378bdfffeda74114762000000000001468befffffeda755786200000000000368adffffffffeccba96200000000000589cefffffffffffcb9620000000000268adffffffffffffdb9620000000000368aeffffffffffffdb9620000000000579beffffffffffffdb9620000000000579bfffffffffffffdb9620000000000579ceffffffffffffdb9620000000000379cdffffffffffffdb9620000000000268bdffffffffffffdb9620000000000168acefffffffffffdb96200000000000479cdfffffffffffdb96200000000000168acdffffffffffdb962000000000000158bcefffffffffdb9620000000000000148aceffffffffdb96200000000000000249bcefffffffdb962000000000000000149adfffffffdb9620000000000000000169bdffffffdb96100000000000000000258befffffdb961000000000000000001148ceffffdb9610000000000000000000148cffffdb86000000000000000000000148cfffda840000000000000000000000147dffca6100000000000000000000000158dfc830000000000000000000000000147c9310000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "0000000000000000000000000000000000000000000000000000000000000000000000000000017bb62000000000000000000000000027deec621000000000000000000000017efffec6210000000000000000000016dffffffc61000000000000000000016dffffffffc610000000000000000015dffffffffffb5200000000000000015cffffffffffffa52000000000000015cffffffffffffffb521000000000014cfffffffffffffffea4210000000015cfffffffffffffffffea42100000015cfffffffffffffffffffea510000015cfffffffffffffffffffffea3000003beffffffffffffffffffffffe7000004dffffffffffffffffffffffff9000003bfffffffffffffffffffffffe80000016dfffffffffffffffffffffeb400000125dfffffffffffffffffffeb51000000026dffffffffffffffffffb5210000000126dffffffffffffffffc521000000000026dffffffffffffffb52100000000000016dffffffffffffb5210000000000000117dffffffffffc511000000000000000127dffffffffc62100000000000000000027dffffffc6210000000000000000000018effffd721000000000000000000000129dffd82100000000000000000000000027bb720000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "0000000000000000000000000000000000000000000000000000000000000000000000000000004b941000000000000000000000000003add92100000000000000000000000018deed621000000000000000000000005ceffeb4110000000000000000000013beffffea31100000000000000000003aeffffffe92110000000000000000029effffffffd821100000000000000018effffffffffd7211000000000000018dffffffffffffc62100000000000017dfffffffffffffec610000000000027dfffffffffffffffec7100000000028cfffffffffffffffffeb61000000017ceffffffffffffffffffda500000003adfffffffffffffffffffeb8100000039dfffffffffffffffffffeb7100000125bdffffffffffffffffffc931000001125adffffffffffffffffd942100000111249effffffffffffffd9421100000111124aeffffffffffffd943211000000111124aeffffffffffe94321110000000111125bfffffffffeb532111000000000111125cffffffffb53211000000000000111126dffffffc6321110000000000000111138effffd732110000000000000000011139eeee8321100000000000000000000014bdea42100000000000000000000000015ba410000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "0000000000000000000000000000000000000000000000000000000000000000000000000000000001478a50000000000000000000000000146aed9000000000000000000000000147adffb30000000000000000000000036abeffc41000000000000000000000369bdfffc6200000000000000000000359bdefffc630000000000000000000259bdeffffc63000000000000000000259beffffffc6310000000000000000248bdfffffffc631000000000000000248bdefffffffc63100000000000000249cefffffffffc631000000000000025adeffffffffffc631000000000000137dffffffffffffc631000000000000148effffffffffffc631000000000000137dffffffffffffc631000000000000036befffffffffffc6310000000000000137adefffffffffc631000000000000001389ceffffffffc631000000000000000147adefffffffc6310000000000000000147adeffffffc63100000000000000000147adefffffc631000000000000000000148aceffffc6300000000000000000000147acefffc62000000000000000000000158adeffc510000000000000000000000268bdffc4100000000000000000000000268bee910000000000000000000000000258bc6000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"}));
    /**
     * Six templates for modes other than 1 and 3 when searching RIGHT; recognizeSuit keeps a first
     * group of three here, so indices 0 to 2 vote ♠ and 3 to 5 vote ♣.
     */
    public static final ArrayList rightSuitTemplates = decodeTemplates(CollectionsKt.listOf(new String[]{"000000000000000000000000000000000000000000000000000000000000000000000000000000030000000000000000000000000000125e811000000000000000000000000026ffe8200000000000000000000000025effff820000000000000000000002269fffffa922000000000000000000025effffffff7200000000000000000025effffffffff73000000000000000225effffffffffff732000000000000024fffffffffffffff8300000000000017fffffffffffffffffa2000000000116fffffffffffffffffffa21000000006fffffffffffffffffffff7100000003ffffffffffffffffffffffe61000001efffffffffffffffffffffffe5000008efffffffffffffffffffffffdb00000dfffffffffffffffffffffffffd00000fffffffffffffffffffffffffff00000dfffffffffffffffffffffffffe00000bfffffffffffffffffffffffffc000008fffffffffffffffffffffffffb000003cfffffffffffffffffffffffd50000004afffffffebcfcaefffffffb6000000005aefffffb3bfd3befffffc70000000000044aa3108dfdb003bc6310000000000000054018bfffda30562000000000000000000049fffffa6100000000000000000000028a9aaaaa7500000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "0000000000000000000000000000000000000000000000000000000000000000000000000000000dc0000000000000000000000000000079800000000000000000000000000007fffd0000000000000000000000000057fffd5000000000000000000000000579ffffa80000000000000000000000577ffffff9800000000000000000000799ffffffffa8000000000000000000799ffffffffffd8000000000000000079cfffffffffffff8200000000000007fffffffffffffffffd2000000000007efffffffffffffffffdd20000000002cffffffffffffffffffffc0000000029ffffffffffffffffffffff200000002fffffffffffffffffffffffc20000003fffffffffffffffffffffffe20000009fffffffffffffffffffffffe20000009fffffffffffffffffffffffe20000009fffffffffffffffffffffffe20000003fffffffffffffffffffffffe20000002bfffffffff4746fffffffff8000000002effffffe307323dffffff8200000000000dff90002770002dff81000000000000005600002fc000006600000000000000000000003cb000000000000000000000000000009fd40000000000000000000000000007dffd000000000000000000000000005dffffd2000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "000000000000000000000000000000000000000000000000000000000000000000000000000000158c710000000000000000000000000247fff8210000000000000000000000124cfffc41000000000000000000000247efffffd711000000000000000000357fffffffffb310000000000000000246ffffffffffc73100000000000000248ffffffffffffe92000000000000036aeffffffffffffff9310000000000148dfffffffffffffffb63100000000148ffffffffffffffffffc730000000029ffffffffffffffffffffd8000000126fffffffffffffffffffffda00000018bfffffffffffffffffffffdb0000014dffffffffffffffffffffffdb0000018defffffffffffffffffffffdb0000019effffffffffffffffffffffdb000001bfffffffffffffffffffffffdb000001bfffffffffffffffffffffffdb0000017dffffffffffffffffffffffdb0000014bffffffffffffffffffffffdb0000002aeffffffffffffeffffffffda000000048bffffffeabbfc9bffffffc90000000018fffffed87ae944effffdb90000000001268872227dfc7014787332000000000000010017efffa71012100000000000000000004cffffd8310000000000000000000004aeeeeeec65000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "0000000000000000000000000000000000000000000000000000000000000000000000000000357775400000000000000000000000055adddb84110000000000000000000018defffed921000000000000000000026fffffffff8200000000000000000005fffffffffff800000000000000000009fffffffffffc0000000000000000000cfffffffffffe1000000000000000003befffffffffed10000000000000000049efffffffffec20000000000000000049dfffffffffdc2000000000000001336bfffffffffffe42200000000000258bffffffffffffffdba520000000016dfffffffffffffffffffc5200000029fffffffffffffffffffffff72000003afffffffffffffffffffffffc4000006fffffffffffffffffffffffff900000cfffffffffffffffffffffffffe00000bfffffffffffffffffffffffffe000009fffffffffffffffffffffffffc000006dffffffffffffffffffffffff6000004cdffffffffdffffffffffffdc300000059effffffbacfbbdfffffffa5000000005acffffe81bfd17eeffeeb40000000000258972006dfe9003898200000000000002222004aeffd400222000000000000000000037cefff520000000000000000000000048baaaaa3000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "000000000000000000000000000000000000000000000000000000000000000000000000000005dfff40000000000000000000000000efffffff40000000000000000000000dfffffffff3000000000000000000006efffffffff6100000000000000000009efffffffffe10000000000000000000aefffffffffe10000000000000000000aefffffffffe100000000000000000009efffffffffc100000000000000000000efffffffff40000000000000000000009efffffffe100000000000000000bfffffffffffffffff3000000000000efffffffffffffffffff40000000000efffffffffffffffffffff3000000009efffffffffffffffffffff900000000dffffffffffffffffffffffc00000000effffffffffffffffffffffc00000000effffffffffffffffffffffc00000000aefffffffffffffffffffffb000000000efffffffffffffffffffff30000000009ffffffff27a1cfffffff8000000000002dfffff109b10bfffff5100000000000003330000bf100033300000000000000000000000ef300000000000000000000000000005ef80000000000000000000000000000dfff100000000000000000000000000aefffc1000000000000000000000000aeeeffed100000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "0000000000000000000000000000000000000000000000000000000000000000000000000000044cfe985000000000000000000000017cffffffa622000000000000000000017fffffffc85200000000000000000016ffffffffff951000000000000000013cffffffffffe53000000000000000008efffffffffff55000000000000000008effffffffffd75000000000000000006efffffffffff64000000000000000023bffffffffffe540000000000000000239ffffffffffe64000000000000004787bffffffffffd8874220000000114affffffffffffffdfffa4200000003aeffffffffffffffffffff740000002affffffffffffffffffffff970000003bffffffffffffffffffffff970000005fffffffffffffffffffffff970000007fffffffffffffffffffffff970000007fffffffffffffffffffffff970000005fffffffffffffffffffffff970000003affffffffffffffffffffff9700000028cfffffffffffffffffffff96000000047fffffffffceffbdffffff950000000017cffffd968fca99dfffdb55000000000113355201affa5113344000000000000000000016ffff840000000000000000000000011bffff95100000000000000000000000cdabcca700000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"}));
    /**
     * Seven templates for the BELOW search of dark suits, assembled in the static block; their
     * order matters because recognizeSuit splits them into groups by index.
     */
    public static final ArrayList belowSuitTemplates;

    static {
        // Decoded as a temporary list of six whose first three and last three are split around the
        // extra template, giving the order base0, base1, base2, extra, base3, base4, base5.
        ArrayList baseTemplates = decodeTemplates(CollectionsKt.listOf(new String[]{"0000000000000000000000000000000000000000000000000000000000000000000000000001137d5211000000000000000000000001248d7321000000000000000000000115aefffea5210000000000000000000115bfffffb73100000000000000000018cfffffffffea1000000000000000015cfffffffffffe710000000000000019cfffffffffffffea100000000000014beffffffffffffffc400000000000037fffffffffffffffff94000000000048cfffffffffffffffffea40000000005beefffffffffffffffeeb6000000013cfffffffffffffffffffffb320000026efffffffffffffffffffffd63000006bfffffffffffffffffffffffc6000009ffffffffffffffffffffffffe900000affffffffffffffffffffffffe900000afffffffffffffffffffffffffa000009fffffffffffffffffffffffff9000008dfffffffffffffffffffffffc70000069dffffffffffffffffffffffb60000025dffffffffeefffffffffffe830000014acdffffeaacfdbadfffffea41000000025bffeda53afa35adffed720000000000011111129dffa211111100000000000000000023adffb32000000000000000000000029defeeeda300000000000000000000018cdddddb8200000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
                "000000000000000000000000000000000000000000000000000000000000000000000000000001130000000000000000000000000000013a310000000000000000000000000016aea4100000000000000000000000116bffeb51000000000000000000000014cffffea400000000000000000000018cfffffeeb7100000000000000000028eefffffffdc80000000000000000027defffffffffed510000000000000119ceefffffffffeec7000000000000016effffffffffffffec60000000000029bfffffffffffffffffb800000000008eefffffffffffffffffed7000000013efffffffffffffffffffffd31000008afffffffffffffffffffffff8600000befffffffffffffffffffffffd900000dfffffffffffffffffffffffffd00000efffffffffffffffffffffffffe00000eeffffffffffffffffffffffffe00000defffffffffffffffffffffffdc000008bfffffffffffffffffffffff960000058ffffffffffffffffffffffe840000012afffffffdcdfcadfffffee921000000048dfffd968cfa579dffec831000000001235564129ceb8313675321100000000000000149ddedd93000000000000000000000036cdddddc420000000000000000000000023332220000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
                "0000000000000000000000000000000000000000000000000000000000000000000000000000001eb100000000000000000000000000005ff200000000000000000000000000017ff50000000000000000000000000036dffd400000000000000000000000026dffffd3000000000000000000000016deffffdd40000000000000000000036dffffffffd520000000000000000137effffffffffd6200000000000000137aeffffffffffea60000000000000038eeffffffffffffed520000000000047efffffffffffffffff6400000000017efffffffffffffffffff50000000015aefffffffffffffffffffa200000002bffffffffffffffffffffffa50000013dffffffffffffffffffffffd50000018ffffffffffffffffffffffff60000019ffffffffffffffffffffffff60000017ffffffffffffffffffffffff60000016fffffffffffffffffffffffb50000005ffffffffffbfcdfffffffff9300000037efffffffb6ec5dfffffffc530000000067aeec7640b80468bee77610000000003459975410ec114468955300000000000001110001ed10001110000000000000000000001aff50000000000000000000000000015dffc100000000000000000000000009afffe84000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
                "00000000000000000000000000000000000000000000000000000000000000000000000000016bdeeb610000000000000000000000038efffea300000000000000000000006cfffffffd70000000000000000000149fffffffffb300000000000000000018effffffffff70000000000000000002aeffffffffff92000000000000000001aeffffffffff92000000000000000002aeffffffffff920000000000000000028dfffffffffe810000000000000000016bfffffffffd610000000000000022369cfffffffffe95422000000000039deeeeffffffffffffed920000000137cfffffffffffffffffffc7200000049effffffffffffffffffffff73000008eeffffffffffffffffffffffc8000009ffffffffffffffffffffffffda000009fffffffffffffffffffffffffb000009fffffffffffffffffffffffffb000008efffffffffffffffffffffffd9000007dfffffffffffffffffffffffb70000038effffffffffffffffffffff730000014adffffffeccfecdfffffeea32000000026adefca738f925adfeeb740000000000024663105bfd50136652110000000000000000029dfd8200000000000000000000000027befec610000000000000000000000028bdecc61000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
                "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000001124565420000000000000000000000011bdeffdb100000000000000000000015befffffec6000000000000000000003deffffffffd51000000000000000001cfffffffffffc1000000000000000012dfffffffffffe3000000000000000013effffffffffff5000000000000000014effffffffffff8000000000000000013dffffffffffff8000000000000000024efffffffffffe41110000000000136acefffffffffffeca8410000000005deeefffffffffffffeeec5000000013eeefffffffffffffffffffd31000005aefffffffffffffffffffffea5000007cfffffffffffffffffffffffba00000eefffffffffffffffffffffffee00000fffffffffffffffffffffffffff00000befffffffffffffffffffffffee000006bfffffffffffffffffffffffb8000005afffffffffdeffdfffffffff940000001cfffffeeb4cfe5aeffffffb2100000006dffffec53dfd449fffffc6110000000134676443aefe9233576441000000000011111116ddddda1001110000000000000000011cdddddb210111000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
                "0000000000000000000000000000000000000000000000000000000000000000000000000000129ff9210000000000000000000000029ffffff81000000000000000000000069ffffff940000000000000000000004fffffffffe2100000000000000000016ffffffffff5100000000000000000018ffffffffff8100000000000000000008ffffffffffc100000000000000000006ffffffffffd100000000000000000005fffffffffd5100000000000000000111fffffffffe2210000000000000012558ffffffffff676211000000000027ffffffffffffffffff6200000000018bffffffffffffffffffa91100000018ffffffffffffffffffffff210000004cfffffffffffffffffffffec10000005fffffffffffffffffffffffc10000005fffffffffffffffffffffffd10000004dffffffffffffffffffffffc100000036ffffffffffffffffffffff5100000015ceffffffdbfdcfffffffeb1100000000abdeeeeca0d91bdeeeed980000000000035aaa5410930045baa41000000000000006651000fe110066500000000000000000000002ff41000000000000000000000000001eff92000000000000000000000000001fffa4100000000000000000000000049fddd43000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"}));
        // The extra template joins the first group, which is why that group has four entries for BELOW in recognizeSuit
        belowSuitTemplates = new ArrayList(CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.take(baseTemplates, 3),
                decodeTemplates(CollectionsKt.listOf("00000000000000000000000000000000000000000000000000000000000000000000000000000000ff000000000000000000000000000000ff0000000000000000000000000000fffff00000000000000000000000000ffffffff000000000000000000000000ffffffff0000000000000000000000fffffffffff00000000000000000000ffffffffffff88000000000000000000ffffffffffff880000000000000000ffffffffffffffff0000000000000000ffffffffffffffff0000000000000000fffffffffffffffff00000000000000ffffffffffffffffffff000000000000ffffffffffffffffffff000000000000ffffffffffffffffffff0000000000ffffffffffffffffffffff0000000000ffffffffffffffffffffff0000000000ffffffffffffffffffffff000000000088ffffffffffffffffffff000000000088ffffffffffffffffffff000000000000ffffffffffffffffffff000000000000ffffffffffffffffffff0000000000000ffffff00ff0ffffff00000000000000000000000f0000000000000000000000000000000f00000000000000000000000000000ffff80000000000000000000000000000ffff000000000000000000000000000fffff0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"))),
                (Iterable) CollectionsKt.drop(baseTemplates, 3)));
    }

    /**
     * Packs one scale's outcome into a diagnostic record. Colour mode 1 is labelled red, 3 orange
     * and any other value black, and 32 is the fixed glyph grid size. The red margin threshold is
     * filled only for kind "suit": the configured value in mode 1, 0.0 in other modes, and null
     * for any other kind. Touched ROI edges are listed by name in left, top, right, bottom order.
     * The width factor is passed twice and the height factor once, boxed.
     */
    public static PokerImageProcessor.SuitRecognitionAttempt createAttempt(String kind, SearchDirection direction, int colorMode, RoiScale scale, GlyphExtraction extraction, CardSuitRecognitionConfig config, Double bestMse, Double otherMse, Double margin, String result, String reason) {
        // Locale.ROOT keeps the lower-casing independent of the device's default locale, so RIGHT
        // always becomes "right".
        String directionName = direction.name().toLowerCase(Locale.ROOT);
        return new PokerImageProcessor.SuitRecognitionAttempt(kind, directionName, colorMode != 1 ? colorMode != 3 ? "black" : "orange" : "red", extraction.roiBounds, extraction.componentBounds, scale.widthFactor, extraction.maskPixelCount, extraction.componentCount, extraction.eligibleComponentCount, extraction.selectedComponentArea, 32, config.getMaxMseExclusive(), kind.equals("suit") ? Double.valueOf(colorMode == 1 ? config.getRedMinMargin() : 0.0d) : null, bestMse, otherMse, margin, result, reason, scale.widthFactor, Float.valueOf(scale.heightFactor), config.getSource(), ArraysKt.filterNotNull(new String[]{extraction.touchesLeftEdge ? "left" : null, extraction.touchesTopEdge ? "top" : null, extraction.touchesRightEdge ? "right" : null, extraction.touchesBottomEdge ? "bottom" : null}));
    }

    /**
     * Returns the suit symbol or "wild_joker" from the best direction, or null when no direction's
     * match carries a result. For each direction it works through a queue of ROI scales. A result
     * whose blob does not touch the ROI boundary ends that direction at once; a boundary-touching
     * result is kept as a fallback while larger scales are queued. attempts may be null; when
     * given, it receives one record per scale tried, in the order tried.
     */
    public static String recognizeSuit(Bitmap image, PokerImageProcessor.RecognizedCard card, int colorMode, String kind, ArrayList attempts, CardSuitRecognitionConfig config) {
        List directions;
        // Scanning right happens only when the config allows it. Then a card whose area type
        // equals "dealer_hand", or whose region id contains it (case-sensitive), is searched to
        // the right only. A card with any other non-empty area type is searched below only, and a
        // card with a null or empty area type is tried both ways, below first.
        if (!config.getDealerHandScanRight()) {
            directions = CollectionsKt.listOf(SearchDirection.BELOW);
        } else if (!Intrinsics.areEqual(card.getSourceAreaType(), "dealer_hand")) {
            String sourceRegionId = card.getSourceRegionId();
            if (sourceRegionId == null || !StringsKt.contains(sourceRegionId, "dealer_hand", false)) {
                String sourceAreaType = card.getSourceAreaType();
                directions = sourceAreaType != null && sourceAreaType.length() != 0 ? CollectionsKt.listOf(SearchDirection.BELOW) : CollectionsKt.listOf(new SearchDirection[]{SearchDirection.BELOW, SearchDirection.RIGHT});
            } else {
                directions = CollectionsKt.listOf(SearchDirection.RIGHT);
            }
        } else {
            directions = CollectionsKt.listOf(SearchDirection.RIGHT);
        }
        Iterable<SearchDirection> iterable = directions;
        // Holds one match per direction, in the same order as directions.
        ArrayList matches = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (SearchDirection direction : iterable) {
            PokerImageProcessor.Bounds bounds = card.getBounds();
            // Each direction starts from its own configured width and height factors;
            // detectComponent interprets the two factors differently per direction.
            RoiScale initialScale = direction == SearchDirection.RIGHT ? new RoiScale(config.getRightWidthFactor(), config.getRightHeightFactor()) : new RoiScale(config.getBelowWidthFactor(), config.getBelowHeightFactor());
            // pendingScales is a work queue read by index and never shrunk, so scales appended
            // during the loop are reached later in the same loop. seenScales relies on RoiScale
            // equality to stop a scale from being queued twice.
            ArrayList pendingScales = CollectionsKt.arrayListOf(new RoiScale[]{initialScale});
            Set seenScales = SetsKt.linkedSetOf(new RoiScale[]{initialScale});
            // Remembers the latest recognized result whose blob touched the ROI edge; it is used
            // only if no later scale gives an edge-free result.
            GlyphMatch fallbackMatch = null;
            GlyphMatch match;
            int scaleIndex = 0;
            while (true) {
                if (scaleIndex < pendingScales.size()) {
                    RoiScale scale = (RoiScale) pendingScales.get(scaleIndex);
                    scaleIndex++;
                    Object outcome;
                    // Any throwable from extraction becomes a Kotlin Result failure, so one
                    // failing scale does not abort the whole recognition.
                    try {
                        outcome = detectComponent(image, bounds, colorMode, direction, scale, config);
                    } catch (Throwable th) {
                        outcome = ResultKt.createFailure(th);
                    }
                    Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
                    if (error != null) {
                        // A failed extraction is replaced by one built like detectComponent's own
                        // failure results. Its reason is "exception_" plus the exception's simple
                        // class name, for example "exception_IllegalArgumentException", so the
                        // failure is still recorded as an attempt.
                        outcome = new GlyphExtraction(null, null, null, 0, 0, 0, null, false, false, false, false, "exception_".concat(error.getClass().getSimpleName()), 2047);
                    }
                    GlyphExtraction extraction = (GlyphExtraction) outcome;
                    // Asks for a wider ROI only when expansion is enabled and the current width
                    // factor is still below the configured maximum. For the direction with ordinal
                    // 0 a touch on either side edge counts; for ordinal 1 only the right edge
                    // counts.
                    boolean widen = false;
                    if (config.getBoundaryExpansionEnabled() && scale.widthFactor < config.getMaxWidthFactor()) {
                        int ordinal = direction.ordinal();
                        if (ordinal == 0) {
                            widen = extraction.touchesLeftEdge || extraction.touchesRightEdge;
                        } else if (ordinal == 1) {
                            widen = extraction.touchesRightEdge;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    // Mirrors widen for height: the ordinal-0 direction reacts only to the bottom
                    // edge, ordinal 1 to the top or the bottom edge.
                    boolean heighten = false;
                    if (config.getBoundaryExpansionEnabled() && scale.heightFactor < config.getMaxHeightFactor()) {
                        int ordinal = direction.ordinal();
                        if (ordinal == 0) {
                            heighten = extraction.touchesBottomEdge;
                        } else if (ordinal == 1) {
                            heighten = extraction.touchesTopEdge || extraction.touchesBottomEdge;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    // A null glyph means extraction failed or found no usable blob. The attempt
                    // then records the extraction's own failure reason and no template distances.
                    int[] quantized = extraction.quantized;
                    if (quantized == null) {
                        if (attempts != null) {
                            attempts.add(createAttempt(kind, direction, colorMode, scale, extraction, config, null, null, null, null, extraction.failureReason));
                        }
                        match = new GlyphMatch(9, widen, heighten);
                    } else {
                        // Defaults suit the red path, with red templates and three per group; the
                        // dark-suit branch below may replace both.
                        ArrayList templates = redSuitTemplates;
                        int firstGroupSize = 3;
                        // colorMode 3 is a two-way contest between the joker template and the red
                        // suit templates, with each side scored by its closest template.
                        if (colorMode == 3) {
                            Iterator it = jokerTemplates.iterator();
                            // An empty list would throw NoSuchElementException; the lists built
                            // above each hold at least one template.
                            if (!it.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            double jokerMse = meanSquaredError((int[]) it.next(), quantized);
                            while (it.hasNext()) {
                                jokerMse = Math.min(jokerMse, meanSquaredError((int[]) it.next(), quantized));
                            }
                            Iterator it2 = templates.iterator();
                            if (!it2.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            double redMse = meanSquaredError((int[]) it2.next(), quantized);
                            while (it2.hasNext()) {
                                redMse = Math.min(redMse, meanSquaredError((int[]) it2.next(), quantized));
                            }
                            // wild_joker needs both an absolute bound (below maxMseExclusive) and
                            // a strict win over every red template. For example, joker 4.0 against
                            // red 6.0 with a bound of 5.0 qualifies, while joker 5.5 does not.
                            String result = jokerMse < config.getMaxMseExclusive() && jokerMse < redMse ? "wild_joker" : null;
                            if (attempts != null) {
                                Double jokerValue = Double.valueOf(jokerMse);
                                Double redValue = Double.valueOf(redMse);
                                // Relative gap |joker − red| / max(joker, red, 1e-6): 4.0 and 6.0
                                // give 2 / 6 ≈ 0.33. The 1e-6 floor keeps the division defined
                                // when both errors are 0, yielding a margin of 0.
                                Double marginValue = Double.valueOf(Math.abs(jokerMse - redMse) / Math.max(Math.max(jokerMse, redMse), 1.0E-6d));
                                // Reason precedence: a boundary touch is reported first even when
                                // a result exists, then no reason for a success, then whether the
                                // red templates were at least as close or the joker simply missed
                                // the bound.
                                attempts.add(createAttempt(kind, direction, colorMode, scale, extraction, config, jokerValue, redValue, marginValue, result, (widen || heighten) ? "component_touches_roi_boundary" : result != null ? null : jokerMse >= redMse ? "closer_to_red_suit_template" : "template_distance"));
                            }
                            // The joker distance becomes this match's score for the
                            // cross-direction comparison at the end.
                            match = new GlyphMatch(result, widen, heighten, Double.valueOf(jokerMse));
                        } else {
                            // Red mode keeps the red templates in both directions; other modes
                            // pick the set that matches the search direction.
                            if (colorMode != 1) {
                                templates = direction == SearchDirection.RIGHT ? rightSuitTemplates : belowSuitTemplates;
                            }
                            // Only colorMode 2 searching below uses a first group of four,
                            // matching the seven-entry below list; every other case keeps three.
                            if (direction == SearchDirection.BELOW && colorMode == 2) {
                                firstGroupSize = 4;
                            }
                            int size = templates.size();
                            double secondGroupMse = Double.MAX_VALUE;
                            double firstGroupMse = Double.MAX_VALUE;
                            // A single pass finds the closest template in each group.
                            // Double.MAX_VALUE marks a group that has no templates, so such a
                            // group loses every comparison.
                            for (int t = 0; t < size; t++) {
                                double mse = meanSquaredError((int[]) templates.get(t), quantized);
                                if (t < firstGroupSize) {
                                    firstGroupMse = Math.min(firstGroupMse, mse);
                                } else {
                                    secondGroupMse = Math.min(secondGroupMse, mse);
                                }
                            }
                            // The groups' relative gap, computed like the joker margin: 2.0 and
                            // 3.0 give 1 / 3 ≈ 0.33. A value near 0 means both groups are almost
                            // equally close.
                            double margin = Math.abs(firstGroupMse - secondGroupMse) / Math.max(Math.max(firstGroupMse, secondGroupMse), 1.0E-6d);
                            String result;
                            if (colorMode == 1) {
                                // A red result needs the closer group under maxMseExclusive. The
                                // template vote gives ♦ only when indices 3 to 5 are strictly
                                // closer, and ♥ otherwise, including a tie.
                                if (!(Math.min(firstGroupMse, secondGroupMse) >= config.getMaxMseExclusive())) {
                                    // shapeSuit starts as ♥ and is refined by the column test
                                    // below, ending as ♥, ♦ or null for undecided.
                                    String shapeSuit = "♥";
                                    result = secondGroupMse < firstGroupMse ? "♦" : "♥";
                                    // Top ink rows of the left, middle and right columns: a middle row above both sides
                                    // means a diamond's peak, one not above either side a heart's notch
                                    if (quantized.length == 1024) {
                                        Integer leftTop = findFirstInkRow(quantized, 7);
                                        if (leftTop != null) {
                                            int leftRow = leftTop;
                                            Integer middleTop = findFirstInkRow(quantized, 15);
                                            if (middleTop != null) {
                                                int middleRow = middleTop;
                                                Integer rightTop = findFirstInkRow(quantized, 23);
                                                if (rightTop != null) {
                                                    int rightRow = rightTop;
                                                    // Only a middle row above both sides yields ♦. A
                                                    // middle row above just one side yields null, and
                                                    // one above neither side keeps ♥. For example, left
                                                    // 9, middle 5, right 8 gives ♦; left 9, middle 5,
                                                    // right 4 gives null; left 6, middle 9, right 6
                                                    // keeps ♥.
                                                    if (middleRow < leftRow || middleRow < rightRow) {
                                                        shapeSuit = middleRow < leftRow && middleRow < rightRow ? "♦" : null;
                                                    }
                                                } else {
                                                    // Any probed column without an ink row leaves the
                                                    // shape undecided.
                                                    shapeSuit = null;
                                                }
                                            } else {
                                                shapeSuit = null;
                                            }
                                        } else {
                                            shapeSuit = null;
                                        }
                                    } else {
                                        // The column test reads a full 32x32 glyph; a glyph of any
                                        // other length leaves the shape undecided.
                                        shapeSuit = null;
                                    }
                                    // When the groups are too close to call, the shape test
                                    // decides alone and may give null. When the templates are
                                    // decisive, a shape that disagrees cancels the result, while
                                    // an undecided shape is ignored. With a minimum of 0.2, margin
                                    // 0.1 and shape ♦ returns ♦, and margin 0.4 with template ♥
                                    // and shape ♦ returns null.
                                    if (margin < config.getRedMinMargin()) {
                                        result = shapeSuit;
                                    } else if (shapeSuit != null && !shapeSuit.equals(result)) {
                                        result = null;
                                    }
                                } else {
                                    result = null;
                                }
                            } else if (!(Math.min(firstGroupMse, secondGroupMse) >= config.getMaxMseExclusive())) {
                                // Dark suits: the ♣ group (indices past the first group) must be
                                // strictly closer, so a tie gives ♠. Both groups at or above the
                                // bound give null.
                                result = secondGroupMse < firstGroupMse ? "♣" : "♠";
                            } else {
                                result = null;
                            }
                            // The better group's error is the match's score; the worse one is
                            // recorded as the other distance.
                            double min = Math.min(firstGroupMse, secondGroupMse);
                            if (attempts != null) {
                                // Reason precedence mirrors the joker branch. A null result under
                                // the bound is labelled shape_conflict_or_ambiguous, and only the
                                // red shape checks can produce that case.
                                attempts.add(createAttempt(kind, direction, colorMode, scale, extraction, config, Double.valueOf(min), Double.valueOf(Math.max(firstGroupMse, secondGroupMse)), Double.valueOf(margin), result, (widen || heighten) ? "component_touches_roi_boundary" : result != null ? null : min >= config.getMaxMseExclusive() ? "template_distance" : "shape_conflict_or_ambiguous"));
                            }
                            match = new GlyphMatch(result, widen, heighten, Double.valueOf(min));
                        }
                    }
                    // A result without edge contact is accepted immediately. With edge contact it
                    // becomes the fallback and the search continues at a larger scale, so a
                    // clipped glyph can be read again whole.
                    String matchResult = match.result;
                    boolean expandHeight = match.expandHeight;
                    boolean expandWidth = match.expandWidth;
                    if (matchResult != null) {
                        if (!expandWidth && !expandHeight) {
                            break;
                        }
                        fallbackMatch = match;
                    }
                    // Expansion jumps straight to the configured maximum instead of stepping, and
                    // the flags are false once a factor is no longer below its maximum. So widths
                    // are only ever the initial or the maximum value, heights likewise, and each
                    // direction has at most four factor pairs, which bounds the loop.
                    if (expandWidth) {
                        RoiScale widerScale = new RoiScale(config.getMaxWidthFactor(), scale.heightFactor);
                        if (seenScales.add(widerScale)) {
                            pendingScales.add(widerScale);
                        }
                    }
                    if (expandHeight) {
                        RoiScale tallerScale = new RoiScale(scale.widthFactor, config.getMaxHeightFactor());
                        if (seenScales.add(tallerScale)) {
                            pendingScales.add(tallerScale);
                        }
                    }
                    // When both axes were hit, the fully enlarged scale is queued after the
                    // single-axis ones, so each axis is tried alone first.
                    if (expandWidth && expandHeight) {
                        RoiScale largestScale = new RoiScale(config.getMaxWidthFactor(), config.getMaxHeightFactor());
                        if (seenScales.add(largestScale)) {
                            pendingScales.add(largestScale);
                        }
                    }
                } else {
                    // When the queue is exhausted without an edge-free result, the latest
                    // edge-touching result is used; if there is none, a new GlyphMatch built from
                    // the fixed arguments shown is used instead.
                    if (fallbackMatch == null) {
                        fallbackMatch = new GlyphMatch(15, false, false);
                    }
                    match = fallbackMatch;
                    break;
                }
            }
            matches.add(match);
        }
        // Only directions whose match carries a result compete.
        ArrayList recognized = new ArrayList();
        for (Object obj : matches) {
            if (((GlyphMatch) obj).result != null) {
                recognized.add(obj);
            }
        }
        // Pick the recognized match with the lowest template distance; missing distances rank last
        Iterator it = recognized.iterator();
        Object best;
        if (!it.hasNext()) {
            best = null;
        } else {
            best = it.next();
            if (it.hasNext()) {
                // The lowest error wins. The strict comparison keeps the earlier direction on a
                // tie, so when both directions are tried a tie favours BELOW.
                Double bestValue = ((GlyphMatch) best).bestMse;
                double bestMse = bestValue != null ? bestValue.doubleValue() : Double.MAX_VALUE;
                do {
                    Object candidate = it.next();
                    Double candidateValue = ((GlyphMatch) candidate).bestMse;
                    double candidateMse = candidateValue != null ? candidateValue.doubleValue() : Double.MAX_VALUE;
                    if (Double.compare(bestMse, candidateMse) > 0) {
                        best = candidate;
                        bestMse = candidateMse;
                    }
                } while (it.hasNext());
            }
        }
        GlyphMatch bestMatch = (GlyphMatch) best;
        return bestMatch != null ? bestMatch.result : null;
    }

    /**
     * Wraps the final outcome with the config switches and threshold that shaped it. attempts is
     * copied with toList, so records added afterwards do not appear in this diagnostic.
     */
    public static PokerImageProcessor.SuitRecognitionDiagnostic createDiagnostic(String kind, String result, boolean applied, CardSuitRecognitionConfig config, List attempts) {
        return new PokerImageProcessor.SuitRecognitionDiagnostic(kind, result, applied, config.getWildJokerEnabled(), config.getSource(), config.getEnabled(), config.getMaxMseExclusive(), CollectionsKt.toList((Iterable) attempts));
    }

    /**
     * Cuts the search region for one direction and scale out of the card's bounds. Those bounds
     * are fractions of the image size: they are multiplied by the bitmap's width and height, and
     * the returned ROI and blob bounds are divided back into the same units. It then masks ink of
     * the requested colour, notes which ROI edges the mask touches, labels connected blobs, picks
     * the best eligible one and resamples it into the 32x32 glyph. Size problems produce an
     * extraction with a failure reason rather than an exception.
     */
    public static GlyphExtraction detectComponent(Bitmap image, PokerImageProcessor.Bounds bounds, int colorMode, SearchDirection direction, RoiScale scale, CardSuitRecognitionConfig config) {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        // A bitmap with no width or height has no region to cut, so this returns before any
        // division by its size.
        if (imageWidth <= 0 || imageHeight <= 0) {
            return new GlyphExtraction(null, null, null, 0, 0, 0, null, false, false, false, false, "invalid_image_size", 2047);
        }
        float widthScale = imageWidth;
        float heightScale = imageHeight;
        float cardWidth = bounds.getWidth() * widthScale;
        float cardHeight = bounds.getHeight() * heightScale;
        float centerX = bounds.getCenterX() * widthScale;
        float centerY = bounds.getCenterY() * heightScale;
        float right = bounds.getRight() * widthScale;
        float bottom = bounds.getBottom() * heightScale;
        int roiLeft;
        int roiRight;
        int roiTop;
        int roiBottom;
        if (direction == SearchDirection.RIGHT) {
            // Right-side ROI height is the larger of rightHeightFactor × card height and 0.78 ×
            // card width, rescaled by the current height factor relative to the configured one, so
            // the initial scale yields exactly that base. For a 70×100 px card with factor 0.9,
            // the base is max(90, 54.6) = 90, and at a height factor of 1.2 the span is 90 × 1.2 /
            // 0.9 = 120 px.
            float roiSpan = Math.max(config.getRightHeightFactor() * cardHeight, 0.78f * cardWidth) * scale.heightFactor / config.getRightHeightFactor();
            // The region starts a gap of 2% of the card width right of the card's edge and reaches
            // widthFactor card widths past it. Clamping can make the width negative when the card
            // sits at the image's right edge; the size check below catches that.
            roiLeft = Math.max(0, MathKt.roundToInt(cardWidth * 0.02f + right));
            roiRight = Math.min(imageWidth, MathKt.roundToInt(cardWidth * scale.widthFactor + right));
            float halfSpan = roiSpan / 2;
            // Vertically centred on the card's centre and clamped to the image.
            roiTop = Math.max(0, MathKt.roundToInt(centerY - halfSpan));
            roiBottom = Math.min(imageHeight, MathKt.roundToInt(centerY + halfSpan));
        } else {
            // Below the card: a band centred under it, widthFactor card widths wide, running from
            // 2% of the card height under its bottom to heightFactor card heights under it. A
            // 70×100 px card at width factor 1.0 gives a 70 px band starting 2 px below the card.
            float halfSpan = cardWidth * scale.widthFactor / 2;
            roiLeft = Math.max(0, MathKt.roundToInt(centerX - halfSpan));
            roiRight = Math.min(imageWidth, MathKt.roundToInt(centerX + halfSpan));
            roiTop = Math.max(0, MathKt.roundToInt(cardHeight * 0.02f + bottom));
            roiBottom = Math.min(imageHeight, MathKt.roundToInt(scale.heightFactor * cardHeight + bottom));
        }
        int roiWidth = roiRight - roiLeft;
        int roiHeight = roiBottom - roiTop;
        // ROI bounds are converted back to image fractions for diagnostics, even when the ROI then
        // proves too small.
        PokerImageProcessor.Bounds roiBounds = new PokerImageProcessor.Bounds(roiLeft / widthScale, roiTop / heightScale, roiWidth / widthScale, roiHeight / heightScale);
        // Fewer than four pixels on either axis, including negative spans from clamping, is too
        // small to hold a glyph.
        if (roiWidth < 4 || roiHeight < 4) {
            return new GlyphExtraction(null, roiBounds, null, 0, 0, 0, null, false, false, false, false, "roi_too_small", 2045);
        }
        int pixelCount = roiWidth * roiHeight;
        int[] pixels = new int[pixelCount];
        // The ROI is read row-major with stride roiWidth, so pixel p sits at y × roiWidth + x
        // throughout.
        image.getPixels(pixels, 0, roiWidth, roiLeft, roiTop, roiWidth, roiHeight);
        boolean[] mask = new boolean[pixelCount];
        int maskCount = 0;
        for (int p = 0; p < pixelCount; p++) {
            int color = pixels[p];
            // Alpha is ignored; only the 8-bit RGB channels decide ink.
            int red = color >> 16 & 0xff;
            int green = color >> 8 & 0xff;
            int blue = color & 0xff;
            boolean ink;
            // Red ink means red beats the stronger of green and blue by more than 25 and exceeds
            // 80: (200, 60, 50) qualifies, while (90, 80, 20) does not.
            if (colorMode == 1) {
                ink = red - Math.max(green, blue) > 25 && red > 80;
            } else if (colorMode == 3) {
                ink = red > 170 && 66 <= green && green < 210 && blue < 110 && red - green > 35 && green - blue > 20;
            } else {
                // Dark ink for all other modes means every channel is under 125 and the total is
                // under 330: (40, 40, 40) qualifies, while (120, 120, 120) fails on the 360 sum.
                ink = Math.max(Math.max(red, green), blue) < 125 && red + green + blue < 330;
            }
            mask[p] = ink;
            if (ink) {
                maskCount++;
            }
        }
        // Edge flags test the first column, first row, last column and last row of the raw mask
        // before any blob is chosen, so ink from any blob on an edge sets them, not only ink from
        // the selected glyph.
        boolean touchesLeft = false;
        for (int y = 0; y < roiHeight; y++) {
            if (mask[y * roiWidth]) {
                touchesLeft = true;
                break;
            }
        }
        boolean touchesTop = false;
        for (int x = 0; x < roiWidth; x++) {
            if (mask[x]) {
                touchesTop = true;
                break;
            }
        }
        boolean touchesRight = false;
        for (int y = 0; y < roiHeight; y++) {
            if (mask[y * roiWidth + roiWidth - 1]) {
                touchesRight = true;
                break;
            }
        }
        int bottomRowStart = (roiHeight - 1) * roiWidth;
        boolean touchesBottom = false;
        for (int x = 0; x < roiWidth; x++) {
            if (mask[x + bottomRowStart]) {
                touchesBottom = true;
                break;
            }
        }
        // Label 8-connected ink components with a flood fill and keep the largest, most centred eligible one
        int[] labels = new int[pixelCount];
        // Each pixel is labelled when it is enqueued, so it enters the queue at most once and a
        // queue of pixelCount slots cannot overflow.
        int[] queue = new int[pixelCount];
        // The minimum blob area scales with card size as max(3, 0.004 × cardHeight²), which is 40
        // px for a 100 px tall card; the maximum is 65% of the ROI's pixels.
        double minArea = Math.max(3.0, cardHeight * cardHeight * 0.004);
        double maxArea = pixelCount * 0.65;
        // The tallest allowed blob is a multiple of the card height, configured separately for
        // each direction.
        float maxGlyphHeightFactor;
        if (direction == SearchDirection.BELOW) {
            maxGlyphHeightFactor = config.getBelowMaxGlyphHeightFactor();
        } else {
            maxGlyphHeightFactor = config.getRightMaxGlyphHeightFactor();
        }
        // bestScore starts below any possible score, and bestLabel 0 means no blob has been
        // chosen. Labels start at 1 because 0 marks unlabelled pixels.
        double bestScore = -1.0;
        int bestLabel = 0;
        int bestMaxY = 0;
        int labelCount = 0;
        int bestMinY = 0;
        int bestMaxX = 0;
        int bestMinX = 0;
        int eligibleCount = 0;
        int bestArea = 0;
        // Scanning is row-major, so blobs are numbered in the order their first pixel appears, top
        // row first.
        for (int start = 0; start < pixelCount; start++) {
            if (mask[start] && labels[start] == 0) {
                labelCount++;
                queue[0] = start;
                labels[start] = labelCount;
                int maxX = 0;
                long sumX = 0L;
                int queueEnd = 1;
                int minX = roiWidth;
                int minY = roiHeight;
                int maxY = 0;
                int area = 0;
                // Breadth-first flood fill over the eight neighbours, accumulating the area, the x
                // sum for the centroid and the bounding box.
                for (int head = 0; head < queueEnd; head++) {
                    int index = queue[head];
                    int x = index % roiWidth;
                    int y = index / roiWidth;
                    area++;
                    sumX += (long) x;
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                    for (int dy = -1; dy < 2; dy++) {
                        int ny = y + dy;
                        if (ny >= 0 && ny < roiHeight) {
                            for (int dx = -1; dx < 2; dx++) {
                                if (dx != 0 || dy != 0) {
                                    int nx = x + dx;
                                    if (nx >= 0 && nx < roiWidth) {
                                        int neighbor = ny * roiWidth + nx;
                                        if (mask[neighbor] && labels[neighbor] == 0) {
                                            labels[neighbor] = labelCount;
                                            queue[queueEnd] = neighbor;
                                            queueEnd++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                double areaValue = area;
                // Horizontal distance only, from the blob's centroid to the ROI's centre column,
                // as a fraction of ROI width. A centroid at x 30 in a 40 px wide ROI gives |30 −
                // 19.5| / 40 ≈ 0.26.
                double centerOffset = Math.abs(sumX / areaValue - (roiWidth - 1) / 2.0) / Math.max(1, roiWidth);
                // An eligible blob lies within the area limits, has a centroid within 0.35 of the
                // width from centre, and is no taller than the glyph-height limit; every eligible
                // blob is counted, chosen or not.
                if (!(areaValue < minArea) && !(areaValue > maxArea) && !(centerOffset > 0.35)
                        && !(maxY - minY + 1 > cardHeight * maxGlyphHeightFactor)) {
                    eligibleCount++;
                    // The score favours large, centred blobs: area 200 at offset 0.1 scores 180
                    // and beats area 150 at offset 0, which scores 150. The strict comparison
                    // keeps the earlier-numbered blob on a tie.
                    double score = (1.0 - centerOffset) * areaValue;
                    if (score > bestScore) {
                        bestMaxY = maxY;
                        bestArea = area;
                        bestMaxX = maxX;
                        bestMinX = minX;
                        bestMinY = minY;
                        bestLabel = labelCount;
                        bestScore = score;
                    }
                }
            }
        }
        // The chosen blob must be at least 3 rows tall and 2 columns wide. Otherwise the result is
        // no_eligible_component, carrying the counts gathered so far.
        if (bestLabel != 0) {
            int componentHeight = bestMaxY - bestMinY + 1;
            if (componentHeight >= 3) {
                int componentWidth = bestMaxX - bestMinX + 1;
                if (componentWidth >= 2) {
                    // The blob's bounding box in image fractions, kept for diagnostics.
                    PokerImageProcessor.Bounds componentBounds = new PokerImageProcessor.Bounds((roiLeft + bestMinX) / widthScale,
                            (roiTop + bestMinY) / heightScale, componentWidth / widthScale, componentHeight / heightScale);
                    // Area-average the component into a centred 27px box inside a 32x32 grid
                    double targetSize = 27;
                    double sourceWidth = componentWidth;
                    double sourceHeight = componentHeight;
                    // A uniform scale makes the longer side about 27 cells while keeping the
                    // aspect ratio. A 20×30 blob gets fit 0.9, a box of 18×27 cells, and offsets
                    // (32 − 18) / 2 = 7 and (32 − 27) / 2 = 2. Small blobs are enlarged in the
                    // same way.
                    double fit = Math.min(targetSize / sourceWidth, targetSize / sourceHeight);
                    int scaledWidth = Math.max(1, MathKt.roundToInt(sourceWidth * fit));
                    int scaledHeight = Math.max(1, MathKt.roundToInt(fit * sourceHeight));
                    double[] coverage = new double[1024];
                    int offsetX = (32 - scaledWidth) / 2;
                    int offsetY = (32 - scaledHeight) / 2;
                    // Each output cell covers a source rectangle [x0, x1) × [y0, y1) in blob-box
                    // coordinates. The overlap area with each source pixel is summed only for
                    // pixels carrying the chosen label, so other blobs inside the box count as
                    // empty.
                    for (int row = 0; row < scaledHeight; row++) {
                        double rowsPerCell = scaledHeight;
                        double y0 = row * sourceHeight / rowsPerCell;
                        double y1 = (row + 1) * sourceHeight / rowsPerCell;
                        for (int col = 0; col < scaledWidth; col++) {
                            double colsPerCell = scaledWidth;
                            double x0 = col * sourceWidth / colsPerCell;
                            double x1 = (col + 1) * sourceWidth / colsPerCell;
                            double covered = 0.0;
                            for (int sy = (int) Math.floor(y0); sy < (int) Math.ceil(y1); sy++) {
                                double syValue = sy;
                                double overlapY = Math.min(y1, syValue + 1.0) - Math.max(y0, syValue);
                                for (int sx = (int) Math.floor(x0); sx < (int) Math.ceil(x1); sx++) {
                                    double sxValue = sx;
                                    double overlapX = Math.min(x1, sxValue + 1.0) - Math.max(x0, sxValue);
                                    if (labels[(bestMinY + sy) * roiWidth + bestMinX + sx] == bestLabel) {
                                        covered = overlapX * overlapY + covered;
                                    }
                                }
                            }
                            // Dividing by the cell's area gives the covered fraction from 0 to 1;
                            // cells outside the centred box stay 0.
                            coverage[(offsetY + row) * 32 + offsetX + col] = covered / ((y1 - y0) * (x1 - x0));
                        }
                    }
                    // Quantized to levels 0 to 15 to match the template alphabet; coverage 0.5
                    // gives 7.5, which roundToInt turns into 8.
                    int[] quantized = new int[1024];
                    for (int k = 0; k < 1024; k++) {
                        quantized[k] = MathKt.roundToInt(coverage[k] * 15.0);
                    }
                    return new GlyphExtraction(quantized, roiBounds, componentBounds, maskCount, labelCount, eligibleCount, bestArea, touchesLeft, touchesTop, touchesRight, touchesBottom, null, 2048);
                }
            }
        }
        // Reached when no blob was eligible or the chosen one was too thin. The mask and edge
        // statistics are still returned so the attempt record can explain the miss.
        return new GlyphExtraction(null, roiBounds, null, maskCount, labelCount, eligibleCount, null, touchesLeft, touchesTop, touchesRight, touchesBottom, "no_eligible_component", 69);
    }

    /**
     * Scans a 32x32 glyph from the top and returns the first row where the given column and its
     * right neighbour together reach level 6, or null if no row does. column must be at most 30 so
     * that column + 1 stays in the same row. Levels 2 and 4 in row 5 return 5 when the rows above
     * sum to less.
     */
    public static final Integer findFirstInkRow(int[] glyph, int column) {
        for (int row = 0; row < 32; row++) {
            int index = (row * 32) + column;
            if (glyph[index] + glyph[index + 1] >= 6) {
                return Integer.valueOf(row);
            }
        }
        return null;
    }

    /**
     * Averages the squared level difference over the glyph's length, so the template must be at
     * least as long. With levels 0 to 15 the largest sum is 1024 × 225 = 230,400, well inside int
     * range. Two glyphs that differ by 2 in 16 cells give 64 / 1024 = 0.0625.
     */
    public static double meanSquaredError(int[] template, int[] glyph) {
        int length = glyph.length;
        int sum = 0;
        for (int k = 0; k < length; k++) {
            int diff = template[k] - glyph[k];
            sum += diff * diff;
        }
        return (double) sum / glyph.length;
    }

    /**
     * Each template is a 32x32 glyph written as 1024 hex digits, one coverage level (0 to 15) per
     * pixel, row by row.
     */
    private static ArrayList decodeTemplates(List<String> encoded) {
        ArrayList templates = new ArrayList(encoded.size());
        for (String hex : encoded) {
            // The array length follows the string length, and Character.digit maps any character
            // that is not a hex digit to -1.
            int[] template = new int[hex.length()];
            for (int k = 0; k < template.length; k++) {
                template[k] = Character.digit(hex.charAt(k), 16);
            }
            templates.add(template);
        }
        return templates;
    }
}
