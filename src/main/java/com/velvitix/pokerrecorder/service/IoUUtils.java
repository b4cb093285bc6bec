/*
 * Pure geometry helpers for card detections: the intersection-over-union of two rectangles,
 * conversion of relative recognition boxes into pixel RecognizedCard objects, and several yes/no
 * tests built on overlap, box area or top-edge position. calculateIoU is the shared step that
 * framesPassIoUCheck, shouldIgnoreDueToMovement and shouldRemoveFirstCardAsInterference all call.
 * isSingleLinePlay and shouldRemoveFirstCardByYAxis instead group or compare box tops. The class
 * keeps no mutable state, so its methods can be called in any order through the single INSTANCE.
 */
package com.velvitix.pokerrecorder.service;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import unnamed.AppLogger;

/**
 * 图像处理工具类
 * 包含IoU计算、首牌处理等通用功能
 */
/**
 * IoU 相关的纯算法工具（不依赖 Service 状态）。
 */
public final class IoUUtils {

    public static final int $stable = 0;

    /**
     * 面积变大超过5%则视为未移动
     */
    public static final float SINGLE_CARD_AREA_ENLARGE_RATIO = 1.05f;

    /**
     * 移动时IoU通常很小（<=0即可判定不重叠）
     */
    public static final float SINGLE_CARD_MOVEMENT_IOU_THRESHOLD = 0.0f;

    /**
     * 同一行牌的Y坐标差阈值
     */
    public static final float Y_AXIS_GROUP_THRESHOLD = 0.08f;

    /**
     * Y轴坐标差阈值
     */
    public static final float Y_AXIS_TOLERANCE = 0.03f;
    
    /**
     * Shared instance; the constructor is private, so callers reach every method through INSTANCE.
     */
    public static final IoUUtils INSTANCE = new IoUUtils();

    private IoUUtils() {
    }
    
    /**
     * 计算两个矩形的IoU（Intersection over Union）
     * 用于判断穿透检测是否准确
     */
    public float calculateIoU(@NonNull RectF first, @NonNull RectF second) {
        // 计算交集区域
        float intersectLeft = Math.max(first.left, second.left);
        // The overlap rectangle takes the larger left and top and the smaller right and bottom,
        // e.g. boxes (0,0,10,10) and (5,5,15,15) overlap on (5,5,10,10).
        float intersectTop = Math.max(first.top, second.top);
        float intersectRight = Math.min(first.right, second.right);
        float intersectBottom = Math.min(first.bottom, second.bottom);
        
        // 检查是否有交集
        if (intersectLeft >= intersectRight || intersectTop >= intersectBottom) {
            // Edges that only touch (equal coordinates) count as no overlap, so no zero or
            // negative intersection area is ever divided.
            return 0f; // 没有交集
        }
        
        // Worked example: the (5,5,10,10) overlap has area 25 and each box has area 100, so the
        // union is 175 and the IoU is 25/175 ≈ 0.143.
        float intersectionArea = (intersectRight - intersectLeft) * (intersectBottom - intersectTop);
        
        // 计算两个矩形的面积
        float firstArea = first.width() * first.height();
        float secondArea = second.width() * second.height();
        
        // 计算并集面积
        float unionArea = firstArea + secondArea - intersectionArea;
        
        // 避免除零
        if (unionArea <= 0) {
            // Guards the division when the summed areas minus the overlap are not positive,
            // returning 0 instead.
            return 0f;
        }
        
        // 计算IoU
        return intersectionArea / unionArea;
    }

    /**
     * 将识别结果转换为 RecognizedCard，边界由相对坐标按图像尺寸换算为像素坐标
     */
    public RecognizedCard convertRecognizedCard(
            @NonNull PokerImageProcessor.RecognizedCard sourceCard,
            int imageWidth,
            int imageHeight
    ) {
        // Source bounds are fractions of the image given as x, y, width and height; scaling them
        // gives pixel edges, e.g. x=0.25 and width=0.1 on a 1000-pixel-wide image give left 250
        // and right 350.
        float left = sourceCard.getBounds().getX() * imageWidth;
        float top = sourceCard.getBounds().getY() * imageHeight;
        float right = (sourceCard.getBounds().getX() + sourceCard.getBounds().getWidth()) * imageWidth;
        float bottom = (sourceCard.getBounds().getY() + sourceCard.getBounds().getHeight()) * imageHeight;
        RectF bounds = new RectF(left, top, right, bottom);

        // 无法解析标签时取第一个枚举值
        PokerCardLabel label = PokerCardLabel.Companion.fromFullName(sourceCard.getLabel());
        // When fromFullName returns null for an unknown label, the card gets the first
        // PokerCardLabel constant instead of being dropped, so this method always returns a card.
        if (label == null) {
            label = PokerCardLabel.values()[0];
        }
        // The colour variant is built from the resolved label together with the raw original label
        // string.
        PokerCardWithColor cardWithColor =
                PokerCardWithColor.Companion.fromRecognitionResult(label, sourceCard.getOriginalLabel());
        return new RecognizedCard(label, cardWithColor, sourceCard.getConfidence(), bounds);
    }
    
    /**
     * 检查两帧共有的基础牌（去重后）是否都满足 IoU>0 或 面积显著变大。
     * 每种基础牌取所有配对中 IoU 最大的一对判断（IoU 均为 0 时取面积变化最大的一对），
     * 满足 (IoU>0 OR 面积变大>5%) 即该牌通过，任一基础牌不满足则不通过。
     */
    public boolean framesPassIoUCheck(
            @NonNull List<RecognizedCard> currentFrame,
            @NonNull List<RecognizedCard> nextFrame,
            @NonNull List<? extends PokerCardLabel> currentCards,
            @NonNull List<? extends PokerCardLabel> nextCards
    ) {
        // A non-overlapping pair still passes only if the next-frame area is more than 1.05 times
        // the current area.
        final float AREA_ENLARGE_RATIO = 1.05f; // 面积变大比例阈值

        // 取两边共有的基础牌（去重）
        Set<PokerCardLabel> uniqueBaseCards = new HashSet<>();
        uniqueBaseCards.addAll(currentCards);
        // Keeps only labels present in both lists, with duplicates collapsed; labels seen in one
        // frame only are never tested, so empty or disjoint lists pass.
        uniqueBaseCards.retainAll(nextCards);
        
        // 对每个基础牌：找到所有同类型牌，计算所有两两配对的IoU，取最大IoU
        for (PokerCardLabel baseCard : uniqueBaseCards) {
            
            // 找到当前帧中所有同类型的牌
            List<RecognizedCard> sameTypeInCurrent = new ArrayList<>();
            // Labels are matched with ==, and every detection of the label is collected, because
            // the same label can appear more than once in a frame.
            for (RecognizedCard card : currentFrame) {
                if (card.getBaseCard() == baseCard) {
                    sameTypeInCurrent.add(card);
                }
            }
            
            // 找到下一帧中所有同类型的牌
            List<RecognizedCard> sameTypeInNext = new ArrayList<>();
            for (RecognizedCard card : nextFrame) {
                if (card.getBaseCard() == baseCard) {
                    sameTypeInNext.add(card);
                }
            }
            
            // 如果两边都有这张牌，找出所有配对中IoU最大的那个以及对应的面积变化
            if (!sameTypeInCurrent.isEmpty() && !sameTypeInNext.isEmpty()) {
                // maxIoU starts at 0, so only a strictly positive overlap replaces it;
                // correspondingAreaChange holds the area ratio that goes with the best pair.
                float maxIoU = 0f;
                float correspondingAreaChange = 0f;
                
                // 遍历所有可能的配对组合
                for (RecognizedCard currentCard : sameTypeInCurrent) {
                    for (RecognizedCard nextCard : sameTypeInNext) {
                        // Every current/next pairing is tried (n × m pairs), so a repeated label
                        // passes if any one pair overlaps.
                        float iou = calculateIoU(currentCard.getBounds(), nextCard.getBounds());
                        
                        // 计算面积变化比例
                        float currentArea = currentCard.getBounds().width() * currentCard.getBounds().height();
                        float nextArea = nextCard.getBounds().width() * nextCard.getBounds().height();
                        // Ratio of next area to current area; a zero-area current box yields 1,
                        // which never counts as enlarged.
                        float areaChangeRatio = currentArea > 0f ? nextArea / currentArea : 1f;
                        
                        // Once a pair overlaps, only a larger IoU changes the stored ratio; before
                        // that, the largest ratio seen is kept. Example: pairs (IoU 0, ratio 1.10)
                        // then (IoU 0.3, ratio 0.9) end with maxIoU 0.3 and ratio 0.9, which
                        // passes on overlap.
                        if (iou > maxIoU) {
                            maxIoU = iou;
                            correspondingAreaChange = areaChangeRatio;
                        } else if (maxIoU <= 0f && areaChangeRatio > correspondingAreaChange) {
                            // 尚无重叠配对时，记录最大的面积变化
                            correspondingAreaChange = areaChangeRatio;
                        }
                    }
                }
                
                // 宽松判断：IoU>0 OR 面积变大超过5%（拖影时边界模糊IoU可能为0）
                if (maxIoU <= 0f && correspondingAreaChange <= AREA_ENLARGE_RATIO) {
                    // One failing label ends the whole check at once; e.g. IoU 0 with ratio 1.03
                    // fails, while IoU 0 with ratio 1.06 passes.
                    return false;
                }
            }
            // 任一帧中没有这张牌时跳过（不影响通过）
        }

        // Reached when every shared label passed, including when the frames share no labels at
        // all.
        return true;
    }
    
    /**
     * 检查是否为早期阶段
     */
    public boolean isEarlyStage(int captureCount, int startCapturedCardsCount) {
        // True once captureCount has reached startCapturedCardsCount, e.g. (3,3) and (4,3) give
        // true and (2,3) gives false.
        return captureCount >= startCapturedCardsCount;
    }
    
    
    /**
     * 判断出牌是单行还是多行
     * 单行：所有牌的Y坐标大致相同（与组内首张牌的差异<0.08）
     * 多行：存在Y坐标明显不同的牌
     */
    public boolean isSingleLinePlay(@NonNull List<RecognizedCard> cards) {
        if (cards.isEmpty() || cards.size() == 1) {
            // Zero or one card cannot form two rows, so grouping is skipped.
            return true; // 空或单张牌视为单行
        }
        
        // 按Y坐标分组，检查是否所有牌都在同一组
        final float Y_AXIS_GROUP_THRESHOLD = 0.08f;
        // Greedy grouping in input order: each card joins the first group whose first card's top
        // differs from it by less than 0.08, or else starts a new group.
        List<List<RecognizedCard>> yGroups = new ArrayList<>();
        
        for (RecognizedCard card : cards) {
            // Rows are compared by each box's top edge only; height and bottom play no part.
            float cardY = card.getBounds().top;
            boolean addedToGroup = false;
            
            // 检查是否可以添加到现有组
            for (List<RecognizedCard> group : yGroups) {
                // Only a group's first card is the reference, so the result depends on input
                // order; e.g. tops 0.00, 0.07 and 0.14 make two groups, because 0.14 is 0.14 from
                // the first card even though it is only 0.07 from the second.
                float groupY = group.get(0).getBounds().top;
                if (Math.abs(cardY - groupY) < Y_AXIS_GROUP_THRESHOLD) {
                    group.add(card);
                    addedToGroup = true;
                    break;
                }
            }
            
            // 如果不能添加到现有组，创建新组
            if (!addedToGroup) {
                List<RecognizedCard> newGroup = new ArrayList<>();
                newGroup.add(card);
                yGroups.add(newGroup);
            }
        }
        
        // 如果只有一组，说明是单行出牌
        return yGroups.size() == 1;
    }
    
    /**
     * 检查牌是否因移动而在不同帧中出现，应该忽略
     *
     * @param currentBounds 当前帧中牌的坐标
     * @param previousBounds 之前帧中同类型牌的坐标
     * @return 如果应该忽略这张牌（即处理为没有该牌）
     */
    public boolean shouldIgnoreDueToMovement(@NonNull RectF currentBounds, @NonNull RectF previousBounds) {
        // A card counts as moved only when the boxes do not overlap at all and the current box is
        // at most 5% larger than the previous one.
        final float SINGLE_CARD_MOVEMENT_IOU_THRESHOLD = 0.0f; // 移动时IoU通常很小（<=0即可判定不重叠）
        final float SINGLE_CARD_AREA_ENLARGE_RATIO = 1.05f; // 面积变大超过5%则视为未移动

        // 先计算 IoU
        float iou = calculateIoU(currentBounds, previousBounds);

        // 计算面积变化
        float previousArea = previousBounds.width() * previousBounds.height();
        float currentArea = currentBounds.width() * currentBounds.height();
        // Current area over previous area; a zero-area previous box gives 1, meaning no
        // enlargement.
        float areaRatio = previousArea > 0f ? currentArea / previousArea : 1f;

        // 只有当 IoU 接近 0 且面积没有明显变大时才忽略；一旦面积明显变大，认为没有移动
        boolean moved = iou <= SINGLE_CARD_MOVEMENT_IOU_THRESHOLD &&
                        areaRatio <= SINGLE_CARD_AREA_ENLARGE_RATIO;
        // Example: disjoint boxes with areas 100 then 104 give ratio 1.04, so the card is ignored;
        // areas 100 then 110 give 1.10, so it is kept; any overlap at all keeps it.
        return moved;
    }

    /**
     * 识别置信度阈值：只有置信度大于等于此值的牌才可能是干扰牌
     */
    public static final float MIN_CONFIDENCE_FOR_INTERFERENCE_CHECK = 0.85f;
    
    /**
     * 干扰牌检测的IoU阈值：如果IoU小于此值，判断为干扰牌
     */
    public static final float INTERFERENCE_CHECK_IOU_THRESHOLD = 0.2f;
    
    /**
     * 检查首牌是否应该被删除（干扰牌）
     * 
     * 判断标准：
     * 1. 首牌的识别置信度大于等于阈值（0.85），且
     * 2. 首牌和非首牌的同类型牌的IoU小于阈值（0.2）
     * 
     * 如果满足以上两个条件，则判定为干扰牌，应该删除
     * 
     * @param firstCardBounds 首牌的坐标
     * @param currentCardBounds 当前非首牌的坐标
     * @param firstCardConfidence 首牌的识别置信度
     * @return 如果应该删除首牌（判定为干扰牌）则返回true
     */
    public boolean shouldRemoveFirstCardAsInterference(
            @NonNull RectF firstCardBounds, 
            @NonNull RectF currentCardBounds, 
            float firstCardConfidence
    ) {
        // 检查首牌置信度是否大于等于阈值
        if (firstCardConfidence < MIN_CONFIDENCE_FOR_INTERFERENCE_CHECK) {
            // Below 0.85 the method returns before any IoU is computed, so a card with confidence
            // 0.84 is kept even when the boxes are disjoint; at or above 0.85 an IoU under 0.2
            // flags it, e.g. the 0.143 overlap above.
            return false; // 置信度不够，不可能是干扰牌
        }
        
        // 计算首牌和非首牌的IoU
        float iou = calculateIoU(firstCardBounds, currentCardBounds);
        
        // 如果IoU小于阈值，判断为干扰牌
        return iou < INTERFERENCE_CHECK_IOU_THRESHOLD;
    }
    
    /**
     * 检查首牌（index=0）是否应该被删除（干扰牌）
     * 
     * 使用Y轴位置判断干扰牌：
     * 1. 从index1、2、3等中找出所有可以作为基线的单行出牌（通过 playedHistoryIsSingleLine 判断）
     * 2. 这些单行出牌的Y坐标都是可靠的基线
     * 3. 如果这些单行出牌中最小的Y值（最上方）与首牌的Y偏差超过0.03，则判定为干扰牌
     * 
     * 注意：多行显示时（牌张比较多），Y轴位置不可靠，直接跳过不进行检查
     * 
     * @param playedHistory 出牌历史（index 0为首牌，index 1+为非首牌）
     * @param playedHistoryBounds 出牌历史的坐标列表（与playedHistory一一对应）
     * @param playedHistoryIsSingleLine 出牌历史的单行标记列表（与playedHistory一一对应，true表示单行）
     * @param imageWidth 图像宽度
     * @param imageHeight 图像高度
     * @param position 位置标识（用于日志）
     * @return 如果应该删除首牌（判定为干扰牌）则返回true，如果无法判断或为空则返回false
     */
    public boolean shouldRemoveFirstCardByYAxis(
            @NonNull List<? extends List<? extends PokerCardLabel>> playedHistory,
            @NonNull List<? extends RectF> playedHistoryBounds,
            @NonNull List<Boolean> playedHistoryIsSingleLine,
            int imageWidth,
            int imageHeight,
            @NonNull String position
    ) {
        // Tolerance applies to normalised top coordinates, so 0.03 means 3% of the image height.
        final float Y_AXIS_TOLERANCE = 0.03f; // Y轴坐标差阈值
        // 添加日志记录函数信息
        AppLogger.INSTANCE.log("【" + position + "】[Y轴干扰检查] ========== 开始Y轴干扰检查 ==========");
        AppLogger.INSTANCE.log("【" + position + "】[Y轴干扰检查] 出牌历史: " + playedHistory.size() + "次, 坐标数: " + playedHistoryBounds.size() + ", 图像尺寸: " + imageWidth + "x" + imageHeight);
        
        if (playedHistory.isEmpty()) {
            AppLogger.INSTANCE.log("【" + position + "】[Y轴干扰检查] 出牌历史为空，无法判断");
            return false; // 无法判断，默认不删除
        }
        
        // Index 0 is the card under test, and at least one later play is needed as a reference.
        if (playedHistory.size() < 2) {
            AppLogger.INSTANCE.log("【" + position + "】[Y轴干扰检查] 出牌历史少于2次，需要至少有index 0和index 1+才能对比");
            return false;
        }
        
        // The three lists must be index-aligned; a length mismatch returns false, so below, index
        // i refers to the same play in each list.
        if (playedHistoryBounds.size() != playedHistory.size() || playedHistoryIsSingleLine.size() != playedHistory.size()) {
            AppLogger.INSTANCE.warn("【" + position + "】[Y轴干扰检查] 数据数量不匹配: 历史" + playedHistory.size() + ", 坐标" + playedHistoryBounds.size() + ", 单行标记" + playedHistoryIsSingleLine.size());
            return false;
        }
        
        // 将像素坐标（right > 2）转换为归一化坐标
        List<RectF> normalizedBounds = new ArrayList<>();
        for (int i = 0; i < playedHistoryBounds.size(); i++) {
            RectF bounds = playedHistoryBounds.get(i);
            // A right edge above 2 marks pixel coordinates, which are divided by the image size;
            // otherwise the box is taken as already normalised. Example: on a 1000x2000 image,
            // right 350 becomes 0.35 and top 400 becomes 0.2.
            boolean isAbsolute = bounds.right > 2f;
            RectF normalizedBound;
            if (isAbsolute) {
                normalizedBound = new RectF(
                        bounds.left / imageWidth,
                        bounds.top / imageHeight,
                        bounds.right / imageWidth,
                        bounds.bottom / imageHeight
                );
            } else {
                // The caller's RectF is reused without copying; this method only reads it.
                normalizedBound = bounds;
            }
            normalizedBounds.add(normalizedBound);
        }
        
        // 记录所有坐标信息
        for (int i = 0; i < playedHistory.size(); i++) {
            List<? extends PokerCardLabel> group = playedHistory.get(i);
            RectF bounds = normalizedBounds.get(i);
            boolean isSingleLine = playedHistoryIsSingleLine.get(i);
            String groupStr = group.stream()
                    .map(PokerCardLabel::getDisplayName)
                    .collect(Collectors.joining(","));
            String yStr = String.format("%.3f", bounds.top);
            String lineType = isSingleLine ? "单行" : "多行";
            AppLogger.INSTANCE.log("【" + position + "】[Y轴干扰检查] index " + i + " (" + groupStr + "): Y=" + yStr + ", " + lineType);
        }
        
        // 获取首牌的Y坐标
        RectF firstCardBounds = normalizedBounds.get(0);
        
        // 从index1、2、3等中找出所有可以作为基线的单行出牌坐标（忽略多行）
        // 多行显示（牌张比较多）时，Y轴位置不可靠，直接跳过
        List<Integer> validBaselineIndices = new ArrayList<>();
        List<RectF> validBaselineBounds = new ArrayList<>();
        // Index 0 is never a baseline; only later plays flagged as single-line count, since the
        // tops of multi-line plays are not relied on.
        for (int i = 1; i < playedHistory.size(); i++) {
            boolean isSingleLine = playedHistoryIsSingleLine.get(i);
            if (isSingleLine) {
                // 只有单行出牌的Y坐标才可靠
                validBaselineIndices.add(i);
                validBaselineBounds.add(normalizedBounds.get(i));
                AppLogger.INSTANCE.log("【" + position + "】[Y轴干扰检查] index " + i + " 可作为基线参考（单行）");
            } else {
                // 多行显示，Y坐标不可靠，跳过
                AppLogger.INSTANCE.log("【" + position + "】[Y轴干扰检查] index " + i + " 跳过（多行显示，Y坐标不可靠）");
            }
        }
        
        // With no single-line later play there is no baseline, so the first card is kept.
        if (validBaselineBounds.isEmpty()) {
            // 如果没有单行可作为基线，跳过Y轴检查
            AppLogger.INSTANCE.warn("【" + position + "】[Y轴干扰检查] index 1+ 中无单行出牌，无法建立基线，跳过检查");
            return false;
        }
        
        // 找出所有可靠基线单行出牌中最小的Y值（最上方）作为基线
        Float baselineY = validBaselineBounds.stream()
                .map(bounds -> bounds.top)
                .min(Float::compare)
                .orElse(null);
        
        // The list is non-empty here, so min finds a value; this branch only covers the Optional
        // fallback.
        if (baselineY == null) {
            return false; // 如果无法找到基线，默认不删除
        }
        
        // 记录用于建立基线的Y坐标
        String baselineYStr = String.format("%.3f", baselineY);
        String validIndicesStr = validBaselineIndices.stream()
                .map(Object::toString)
                .collect(Collectors.joining(","));
        AppLogger.INSTANCE.log("【" + position + "】[Y轴干扰检查] Y轴基线=" + baselineYStr + " (来自单行出牌index " + validIndicesStr + ")");
        
        float firstCardY = firstCardBounds.top;
        // Example: a first-card top of 0.50 against a baseline of 0.46 differs by 0.04 > 0.03, so
        // the card is flagged; a top of 0.48 differs by 0.02 and is kept. The comparison is
        // strict, so a difference equal to the tolerance keeps the card.
        float yDifference = Math.abs(firstCardY - baselineY);
        
        // 如果Y坐标差超过阈值，判定为干扰牌
        boolean shouldRemove = yDifference > Y_AXIS_TOLERANCE;
        
        String firstCardYStr = String.format("%.3f", firstCardY);
        String baselineYStrFinal = String.format("%.3f", baselineY);
        String yDifferenceStr = String.format("%.3f", yDifference);
        AppLogger.INSTANCE.log("【" + position + "】[Y轴干扰检查] 最终判断: index0 Y=" + firstCardYStr + ", 基线Y=" + baselineYStrFinal + ", 偏差=" + yDifferenceStr + ", 阈值=" + Y_AXIS_TOLERANCE);
        // Removals are logged at info level and kept cards at the ordinary log level.
        if (shouldRemove) {
            String firstCardYStrLog = String.format("%.3f", firstCardY);
            String baselineYStrLog = String.format("%.3f", baselineY);
            String yDifferenceStrLog = String.format("%.3f", yDifference);
            // Deviation as a percentage of the tolerance, e.g. 0.04 / 0.03 gives 133.3%; used only
            // in the log text.
            String tolerancePercentStr = String.format("%.1f", (yDifference / Y_AXIS_TOLERANCE * 100));
            AppLogger.INSTANCE.info("【" + position + "】[Y轴干扰检查] ❌ 判定为干扰牌（剔除）: index0 Y=" + firstCardYStrLog + ", 基线Y=" + baselineYStrLog + ", 偏差=" + yDifferenceStrLog + " > 阈值" + Y_AXIS_TOLERANCE + " (偏差率: " + tolerancePercentStr + "%)");
        } else {
            String firstCardYStrLog = String.format("%.3f", firstCardY);
            String baselineYStrLog = String.format("%.3f", baselineY);
            String yDifferenceStrLog = String.format("%.3f", yDifference);
            String tolerancePercentStr = String.format("%.1f", (yDifference / Y_AXIS_TOLERANCE * 100));
            AppLogger.INSTANCE.log("【" + position + "】[Y轴干扰检查] ✅ 判定为正常出牌（保留）: index0 Y=" + firstCardYStrLog + ", 基线Y=" + baselineYStrLog + ", 偏差=" + yDifferenceStrLog + " <= 阈值" + Y_AXIS_TOLERANCE + " (偏差率: " + tolerancePercentStr + "%)");
        }
        
        AppLogger.INSTANCE.log("【" + position + "】[Y轴干扰检查] ========== Y轴干扰检查结束 ==========");
        return shouldRemove;
    }
    
}
