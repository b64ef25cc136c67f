import javax.microedition.lcdui.Image;

/**
 * Holds the scene images as shared static fields. recolorSkyTiles swaps these fields for recolored
 * copies, so any code that kept its own reference to an old Image still draws the old colors.
 */
final class GameScreen {

    static Image skyTileImage;

    static Image bgTreeImage;

    static Image groundImage;

    static Image frontTreeImage;

    static Image house1Image;

    static Image cloudImage;

    static Image bgGrassImage;

    static Image hudRightImage;

    static Image bottomBarImage;

    static Image bushImage;

    static Image postImage;

    static Image rockImage;

    static Image tree2Image;

    static int levelIndex;

    static int animFrame;

    // Reloads the sky tile and swaps the scenery palette (src colors to dst1 colors) for the current time of day.
    public static final void recolorSkyTiles() {
        // Only the results 2, 3 and 4 change anything. Any other value reaches default and leaves
        // the sky tile and every image as they are.
        int n = updateTimeOfDay();
        // Source palette, grouped by index for each image: 0-1 bottom bar, 2-4 background grass
        // and right HUD, 5-14 house, 15-29 cloud, 30-34 ground, 35-38 background tree, 39-42 front
        // tree, 43 rock, 44 second tree, 45-48 post, 49-55 bush. Each image reads only its own
        // group, so one color may appear in several groups (src[0] and src[2] are both -5250130).
        int[] src = new int[] {
            -5250130, -6434916, -5250130, -6434916, -7685239, -8553091, -6121590, -8146302, -7619190, -5068900,
            -3951195, -6500197, -3753043, -2963784, -2174008, -11579569, -13865636, -7248553, -8489106, -12214136,
            -5933465, -9069987, -6384762, -7948667, -5266539, -4214109, -6500197, -3753043, -2897990, -3870569,
            -9654868, -9129040, -7292251, -5257828, -3223912, -5576473, -6497062, -7484470, -9324361, -8604990,
            -9328456, -10118229, -11368039, -8663092, -8663092, -10911593, -8544078, -3154202, -1, -13346189,
            -11700851, -10911593, -8544078, -7360577, -3154202, -1
        };
        // Entry j of dst1 replaces entry j of src, so every table assigned here must have the same
        // 56 entries in the same order. Only the cases read it.
        int[] dst1 = null;
        // Each case recolors the images as they are now, not fresh copies, and always matches
        // against this src palette. The remap therefore assumes the images still hold src colors.
        // Once a case has run, their pixels hold dst1 colors, and a later call finds only those
        // dst1 values that happen to equal a src entry.
        try {
            switch (n) {
            case 4:
                // Table used with skytile_night_1.png. Example: a bottom-bar pixel equal to src[1]
                // (-6434916) becomes -10844999 here, -670368 in case 3 and -3086700 in case 2.
                dst1 = new int[] {
                    -8208436, -10844999, -8208436, -10844999, -12626003, -15852932, -15512702, -12958827, -14853237, -11314010,
                    -13206112, -13206112, -8945991, -7565116, -5789230, -15854757, -15719835, -13752467, -13615997, -15186046,
                    -14334605, -14334605, -11510629, -12752492, -12948590, -10129494, -11039830, -8682057, -7761216, -12948590,
                    -16771457, -15520874, -13277527, -11565631, -10710838, -13941625, -14864272, -15523493, -15721905, -11510107,
                    -12694121, -14535038, -16180378, -16777216, -16777216, -16117965, -15131578, -12894361, -10921092, -16117965,
                    -16381654, -16117965, -15131578, -14539699, -12894361, -10986628
                };
                // Dropping the old tile before the new one is decoded means both need not be held
                // at once, unless something else still refers to the old one.
                if (skyTileImage != null)
                    skyTileImage = null;
                // The tile is loaded before any recoloring, so a missing resource throws before
                // any scenery image has changed.
                skyTileImage = Image.createImage("/skytile_night_1.png");
                // One ARGB int per pixel, filled with a scan length equal to the width, so pixel
                // (x, y) sits at y*width + x. A 240x20 image gives 4800 ints.
                int ai[] = new int[bottomBarImage.getWidth() * bottomBarImage.getHeight()];
                bottomBarImage.getRGB(ai, 0, bottomBarImage.getWidth(), 0, 0, bottomBarImage.getWidth(), bottomBarImage.getHeight());
                // A match needs the whole ARGB value to be equal, alpha included, so near shades
                // and partly transparent edge pixels are left alone. The inner loop does not stop
                // at a match. If a dst1 value equalled a later src value in the same group, the
                // pixel would be swapped a second time.
                for (int i = 0; i < ai.length; i++) {
                    for (int j = 0; j < 2; j++)
                        if (ai[i] == src[j])
                            ai[i] = dst1[j];

                }

                // With alpha processing on, transparent pixels stay transparent. The result is a
                // new image, and only this field is pointed at it.
                bottomBarImage = Image.createRGBImage(ai, bottomBarImage.getWidth(), bottomBarImage.getHeight(), true);
                int ai1[] = new int[bgGrassImage.getWidth() * bgGrassImage.getHeight()];
                bgGrassImage.getRGB(ai1, 0, bgGrassImage.getWidth(), 0, 0, bgGrassImage.getWidth(), bgGrassImage.getHeight());
                for (int k = 0; k < ai1.length; k++) {
                    for (int l = 2; l < 5; l++)
                        if (ai1[k] == src[l])
                            ai1[k] = dst1[l];

                }

                bgGrassImage = Image.createRGBImage(ai1, bgGrassImage.getWidth(), bgGrassImage.getHeight(), true);
                // The right HUD uses the same group 2-4 as the background grass, so their colors
                // change together.
                int ai2[] = new int[hudRightImage.getWidth() * hudRightImage.getHeight()];
                hudRightImage.getRGB(ai2, 0, hudRightImage.getWidth(), 0, 0, hudRightImage.getWidth(), hudRightImage.getHeight());
                for (int i1 = 0; i1 < ai2.length; i1++) {
                    for (int j1 = 2; j1 < 5; j1++)
                        if (ai2[i1] == src[j1])
                            ai2[i1] = dst1[j1];

                }

                hudRightImage = Image.createRGBImage(ai2, hudRightImage.getWidth(), hudRightImage.getHeight(), true);
                int ai3[] = new int[house1Image.getWidth() * house1Image.getHeight()];
                house1Image.getRGB(ai3, 0, house1Image.getWidth(), 0, 0, house1Image.getWidth(), house1Image.getHeight());
                for (int k1 = 0; k1 < ai3.length; k1++) {
                    for (int l1 = 5; l1 < 15; l1++)
                        if (ai3[k1] == src[l1])
                            ai3[k1] = dst1[l1];

                }

                house1Image = Image.createRGBImage(ai3, house1Image.getWidth(), house1Image.getHeight(), true);
                int ai4[] = new int[cloudImage.getWidth() * cloudImage.getHeight()];
                cloudImage.getRGB(ai4, 0, cloudImage.getWidth(), 0, 0, cloudImage.getWidth(), cloudImage.getHeight());
                for (int i2 = 0; i2 < ai4.length; i2++) {
                    for (int j2 = 15; j2 < 30; j2++)
                        if (ai4[i2] == src[j2])
                            ai4[i2] = dst1[j2];

                }

                cloudImage = Image.createRGBImage(ai4, cloudImage.getWidth(), cloudImage.getHeight(), true);
                int ai5[] = new int[groundImage.getWidth() * groundImage.getHeight()];
                groundImage.getRGB(ai5, 0, groundImage.getWidth(), 0, 0, groundImage.getWidth(), groundImage.getHeight());
                for (int k2 = 0; k2 < ai5.length; k2++) {
                    for (int l2 = 30; l2 < 35; l2++)
                        if (ai5[k2] == src[l2])
                            ai5[k2] = dst1[l2];

                }

                groundImage = Image.createRGBImage(ai5, groundImage.getWidth(), groundImage.getHeight(), true);
                int ai6[] = new int[bgTreeImage.getWidth() * bgTreeImage.getHeight()];
                bgTreeImage.getRGB(ai6, 0, bgTreeImage.getWidth(), 0, 0, bgTreeImage.getWidth(), bgTreeImage.getHeight());
                for (int i3 = 0; i3 < ai6.length; i3++) {
                    for (int j3 = 35; j3 < 39; j3++)
                        if (ai6[i3] == src[j3])
                            ai6[i3] = dst1[j3];

                }

                bgTreeImage = Image.createRGBImage(ai6, bgTreeImage.getWidth(), bgTreeImage.getHeight(), true);
                int ai7[] = new int[frontTreeImage.getWidth() * frontTreeImage.getHeight()];
                frontTreeImage.getRGB(ai7, 0, frontTreeImage.getWidth(), 0, 0, frontTreeImage.getWidth(), frontTreeImage.getHeight());
                for (int k3 = 0; k3 < ai7.length; k3++) {
                    for (int l3 = 39; l3 < 43; l3++)
                        if (ai7[k3] == src[l3])
                            ai7[k3] = dst1[l3];

                }

                frontTreeImage = Image.createRGBImage(ai7, frontTreeImage.getWidth(), frontTreeImage.getHeight(), true);
                int ai8[] = new int[rockImage.getWidth() * rockImage.getHeight()];
                rockImage.getRGB(ai8, 0, rockImage.getWidth(), 0, 0, rockImage.getWidth(), rockImage.getHeight());
                // Runs like the other loops, but over the single index 43. Rock (43) and the
                // second tree (44) share the source color -8663092, yet each has its own dst1
                // entry.
                int i4 = 0;
                do {
                    if (i4 >= ai8.length)
                        break;
                    if (ai8[i4] == src[43])
                        ai8[i4] = dst1[43];
                    i4++;
                } while (true);
                rockImage = Image.createRGBImage(ai8, rockImage.getWidth(), rockImage.getHeight(), true);
                int ai9[] = new int[tree2Image.getWidth() * tree2Image.getHeight()];
                tree2Image.getRGB(ai9, 0, tree2Image.getWidth(), 0, 0, tree2Image.getWidth(), tree2Image.getHeight());
                int j4 = 0;
                do {
                    if (j4 >= ai9.length)
                        break;
                    if (ai9[j4] == src[44])
                        ai9[j4] = dst1[44];
                    j4++;
                } while (true);
                tree2Image = Image.createRGBImage(ai9, tree2Image.getWidth(), tree2Image.getHeight(), true);
                int ai10[] = new int[postImage.getWidth() * postImage.getHeight()];
                postImage.getRGB(ai10, 0, postImage.getWidth(), 0, 0, postImage.getWidth(), postImage.getHeight());
                for (int k4 = 0; k4 < ai10.length; k4++) {
                    for (int l4 = 45; l4 < 49; l4++)
                        if (ai10[k4] == src[l4])
                            ai10[k4] = dst1[l4];

                }

                postImage = Image.createRGBImage(ai10, postImage.getWidth(), postImage.getHeight(), true);
                int ai11[] = new int[bushImage.getWidth() * bushImage.getHeight()];
                bushImage.getRGB(ai11, 0, bushImage.getWidth(), 0, 0, bushImage.getWidth(), bushImage.getHeight());
                for (int i5 = 0; i5 < ai11.length; i5++) {
                    // The <= reaches index 55, the last entry. A dst1 table shorter than 56 would
                    // throw here, after all the earlier images were already replaced.
                    for (int j5 = 49; j5 <= 55; j5++)
                        if (ai11[i5] == src[j5])
                            ai11[i5] = dst1[j5];

                }

                bushImage = Image.createRGBImage(ai11, bushImage.getWidth(), bushImage.getHeight(), true);
                break;

            case 3:
                // Table used with skytile_evening_1.png. It has the same layout and length as the
                // other tables.
                dst1 = new int[] {
                    -8073, -670368, -8073, -670368, -2446776, -3776453, -295607, -3170751, -28320, -2380727,
                    -23700, -866721, -21898, -18041, -13665, -8769005, -8769005, -1882343, -3712724, -4620003,
                    -34746, -4620003, -690106, -2841788, -29609, -24983, -21898, -866721, -17782, -2983,
                    -5531275, -4677508, -1988244, -18336, -15270, -5677, -862275, -2244447, -5003642, -3826027,
                    -5008761, -6323596, -8426149, -4020337, -5664905, -7640238, -5664905, -1910835, -1, -10075350,
                    -8364219, -7640238, -5664905, -4743030, -1910835, -1
                };
                // Releases the old tile before decoding the new one, as in case 4.
                if (skyTileImage != null)
                    skyTileImage = null;
                skyTileImage = Image.createImage("/skytile_evening_1.png");
                // From here on the steps and index groups match case 4 exactly. Any change to a
                // group has to be made in all three cases.
                int ai12[] = new int[bottomBarImage.getWidth() * bottomBarImage.getHeight()];
                bottomBarImage.getRGB(ai12, 0, bottomBarImage.getWidth(), 0, 0, bottomBarImage.getWidth(), bottomBarImage.getHeight());
                for (int k5 = 0; k5 < ai12.length; k5++) {
                    for (int l5 = 0; l5 < 2; l5++)
                        if (ai12[k5] == src[l5])
                            ai12[k5] = dst1[l5];

                }

                bottomBarImage = Image.createRGBImage(ai12, bottomBarImage.getWidth(), bottomBarImage.getHeight(), true);
                int ai13[] = new int[bgGrassImage.getWidth() * bgGrassImage.getHeight()];
                bgGrassImage.getRGB(ai13, 0, bgGrassImage.getWidth(), 0, 0, bgGrassImage.getWidth(), bgGrassImage.getHeight());
                for (int i6 = 0; i6 < ai13.length; i6++) {
                    for (int j6 = 2; j6 < 5; j6++)
                        if (ai13[i6] == src[j6])
                            ai13[i6] = dst1[j6];

                }

                bgGrassImage = Image.createRGBImage(ai13, bgGrassImage.getWidth(), bgGrassImage.getHeight(), true);
                int ai14[] = new int[hudRightImage.getWidth() * hudRightImage.getHeight()];
                hudRightImage.getRGB(ai14, 0, hudRightImage.getWidth(), 0, 0, hudRightImage.getWidth(), hudRightImage.getHeight());
                for (int k6 = 0; k6 < ai14.length; k6++) {
                    for (int l6 = 2; l6 < 5; l6++)
                        if (ai14[k6] == src[l6])
                            ai14[k6] = dst1[l6];

                }

                hudRightImage = Image.createRGBImage(ai14, hudRightImage.getWidth(), hudRightImage.getHeight(), true);
                int ai15[] = new int[house1Image.getWidth() * house1Image.getHeight()];
                house1Image.getRGB(ai15, 0, house1Image.getWidth(), 0, 0, house1Image.getWidth(), house1Image.getHeight());
                for (int i7 = 0; i7 < ai15.length; i7++) {
                    for (int j7 = 5; j7 < 15; j7++)
                        if (ai15[i7] == src[j7])
                            ai15[i7] = dst1[j7];

                }

                house1Image = Image.createRGBImage(ai15, house1Image.getWidth(), house1Image.getHeight(), true);
                int ai16[] = new int[cloudImage.getWidth() * cloudImage.getHeight()];
                cloudImage.getRGB(ai16, 0, cloudImage.getWidth(), 0, 0, cloudImage.getWidth(), cloudImage.getHeight());
                for (int k7 = 0; k7 < ai16.length; k7++) {
                    for (int l7 = 15; l7 < 30; l7++)
                        if (ai16[k7] == src[l7])
                            ai16[k7] = dst1[l7];

                }

                cloudImage = Image.createRGBImage(ai16, cloudImage.getWidth(), cloudImage.getHeight(), true);
                int ai17[] = new int[groundImage.getWidth() * groundImage.getHeight()];
                groundImage.getRGB(ai17, 0, groundImage.getWidth(), 0, 0, groundImage.getWidth(), groundImage.getHeight());
                for (int i8 = 0; i8 < ai17.length; i8++) {
                    for (int j8 = 30; j8 < 35; j8++)
                        if (ai17[i8] == src[j8])
                            ai17[i8] = dst1[j8];

                }

                groundImage = Image.createRGBImage(ai17, groundImage.getWidth(), groundImage.getHeight(), true);
                int ai18[] = new int[bgTreeImage.getWidth() * bgTreeImage.getHeight()];
                bgTreeImage.getRGB(ai18, 0, bgTreeImage.getWidth(), 0, 0, bgTreeImage.getWidth(), bgTreeImage.getHeight());
                for (int k8 = 0; k8 < ai18.length; k8++) {
                    for (int l8 = 35; l8 < 39; l8++)
                        if (ai18[k8] == src[l8])
                            ai18[k8] = dst1[l8];

                }

                bgTreeImage = Image.createRGBImage(ai18, bgTreeImage.getWidth(), bgTreeImage.getHeight(), true);
                int ai19[] = new int[frontTreeImage.getWidth() * frontTreeImage.getHeight()];
                frontTreeImage.getRGB(ai19, 0, frontTreeImage.getWidth(), 0, 0, frontTreeImage.getWidth(), frontTreeImage.getHeight());
                for (int i9 = 0; i9 < ai19.length; i9++) {
                    for (int j9 = 39; j9 < 43; j9++)
                        if (ai19[i9] == src[j9])
                            ai19[i9] = dst1[j9];

                }

                frontTreeImage = Image.createRGBImage(ai19, frontTreeImage.getWidth(), frontTreeImage.getHeight(), true);
                int ai20[] = new int[rockImage.getWidth() * rockImage.getHeight()];
                rockImage.getRGB(ai20, 0, rockImage.getWidth(), 0, 0, rockImage.getWidth(), rockImage.getHeight());
                int k9 = 0;
                do {
                    if (k9 >= ai20.length)
                        break;
                    if (ai20[k9] == src[43])
                        ai20[k9] = dst1[43];
                    k9++;
                } while (true);
                rockImage = Image.createRGBImage(ai20, rockImage.getWidth(), rockImage.getHeight(), true);
                int ai21[] = new int[tree2Image.getWidth() * tree2Image.getHeight()];
                tree2Image.getRGB(ai21, 0, tree2Image.getWidth(), 0, 0, tree2Image.getWidth(), tree2Image.getHeight());
                int l9 = 0;
                do {
                    if (l9 >= ai21.length)
                        break;
                    if (ai21[l9] == src[44])
                        ai21[l9] = dst1[44];
                    l9++;
                } while (true);
                tree2Image = Image.createRGBImage(ai21, tree2Image.getWidth(), tree2Image.getHeight(), true);
                int ai22[] = new int[postImage.getWidth() * postImage.getHeight()];
                postImage.getRGB(ai22, 0, postImage.getWidth(), 0, 0, postImage.getWidth(), postImage.getHeight());
                for (int i10 = 0; i10 < ai22.length; i10++) {
                    for (int j10 = 45; j10 < 49; j10++)
                        if (ai22[i10] == src[j10])
                            ai22[i10] = dst1[j10];

                }

                postImage = Image.createRGBImage(ai22, postImage.getWidth(), postImage.getHeight(), true);
                int ai23[] = new int[bushImage.getWidth() * bushImage.getHeight()];
                bushImage.getRGB(ai23, 0, bushImage.getWidth(), 0, 0, bushImage.getWidth(), bushImage.getHeight());
                for (int k10 = 0; k10 < ai23.length; k10++) {
                    for (int l10 = 49; l10 <= 55; l10++)
                        if (ai23[k10] == src[l10])
                            ai23[k10] = dst1[l10];

                }

                bushImage = Image.createRGBImage(ai23, bushImage.getWidth(), bushImage.getHeight(), true);
                break;

            case 2:
                // Table used with skytile_afternoon_1.png. It has the same layout and length as
                // the other tables. Its entry 48 equals src[48] (-1), so on the post that color
                // stays as it was.
                dst1 = new int[] {
                    -1443417, -3086700, -1443417, -3086700, -4861312, -6057357, -2708095, -5453447, -4729727, -1196396,
                    -13411, -3217517, -11610, -8783, -5693, -10198715, -13139630, -4228787, -5993372, -11028865,
                    -2454691, -6770349, -3036803, -5190532, -1459828, -13925, -3217517, -11610, -8524, -114,
                    -7552091, -6829399, -4337251, -1450860, -7024, -1900828, -3214634, -4595259, -7090512, -6108740,
                    -7094351, -8146268, -9920623, -6232377, -6232377, -9267826, -6048085, -2845, -1, -12554903,
                    -10319228, -9267826, -6048085, -4405575, -2845, -1
                };
                // Releases the old tile before decoding the new one, as in case 4.
                if (skyTileImage != null)
                    skyTileImage = null;
                skyTileImage = Image.createImage("/skytile_afternoon_1.png");
                // The index groups match case 4. Only the loop variable names differ.
                int ai24[] = new int[bottomBarImage.getWidth() * bottomBarImage.getHeight()];
                bottomBarImage.getRGB(ai24, 0, bottomBarImage.getWidth(), 0, 0, bottomBarImage.getWidth(), bottomBarImage.getHeight());
                for (int l11 = 0; l11 < ai24.length; l11++) {
                    for (int i12 = 0; i12 < 2; i12++)
                        if (ai24[l11] == src[i12])
                            ai24[l11] = dst1[i12];

                }

                bottomBarImage = Image.createRGBImage(ai24, bottomBarImage.getWidth(), bottomBarImage.getHeight(), true);
                int ai25[] = new int[bgGrassImage.getWidth() * bgGrassImage.getHeight()];
                bgGrassImage.getRGB(ai25, 0, bgGrassImage.getWidth(), 0, 0, bgGrassImage.getWidth(), bgGrassImage.getHeight());
                for (int j11 = 0; j11 < ai25.length; j11++) {
                    for (int k11 = 2; k11 < 5; k11++)
                        if (ai25[j11] == src[k11])
                            ai25[j11] = dst1[k11];

                }

                bgGrassImage = Image.createRGBImage(ai25, bgGrassImage.getWidth(), bgGrassImage.getHeight(), true);
                int ai26[] = new int[hudRightImage.getWidth() * hudRightImage.getHeight()];
                hudRightImage.getRGB(ai26, 0, hudRightImage.getWidth(), 0, 0, hudRightImage.getWidth(), hudRightImage.getHeight());
                for (int l12 = 0; l12 < ai26.length; l12++) {
                    for (int i13 = 2; i13 < 5; i13++)
                        if (ai26[l12] == src[i13])
                            ai26[l12] = dst1[i13];

                }

                hudRightImage = Image.createRGBImage(ai26, hudRightImage.getWidth(), hudRightImage.getHeight(), true);
                int ai27[] = new int[house1Image.getWidth() * house1Image.getHeight()];
                house1Image.getRGB(ai27, 0, house1Image.getWidth(), 0, 0, house1Image.getWidth(), house1Image.getHeight());
                for (int j12 = 0; j12 < ai27.length; j12++) {
                    for (int k12 = 5; k12 < 15; k12++)
                        if (ai27[j12] == src[k12])
                            ai27[j12] = dst1[k12];

                }

                house1Image = Image.createRGBImage(ai27, house1Image.getWidth(), house1Image.getHeight(), true);
                int ai28[] = new int[cloudImage.getWidth() * cloudImage.getHeight()];
                cloudImage.getRGB(ai28, 0, cloudImage.getWidth(), 0, 0, cloudImage.getWidth(), cloudImage.getHeight());
                for (int l13 = 0; l13 < ai28.length; l13++) {
                    for (int i14 = 15; i14 < 30; i14++)
                        if (ai28[l13] == src[i14])
                            ai28[l13] = dst1[i14];

                }

                cloudImage = Image.createRGBImage(ai28, cloudImage.getWidth(), cloudImage.getHeight(), true);
                int ai29[] = new int[groundImage.getWidth() * groundImage.getHeight()];
                groundImage.getRGB(ai29, 0, groundImage.getWidth(), 0, 0, groundImage.getWidth(), groundImage.getHeight());
                for (int j13 = 0; j13 < ai29.length; j13++) {
                    for (int k13 = 30; k13 < 35; k13++)
                        if (ai29[j13] == src[k13])
                            ai29[j13] = dst1[k13];

                }

                groundImage = Image.createRGBImage(ai29, groundImage.getWidth(), groundImage.getHeight(), true);
                int ai30[] = new int[bgTreeImage.getWidth() * bgTreeImage.getHeight()];
                bgTreeImage.getRGB(ai30, 0, bgTreeImage.getWidth(), 0, 0, bgTreeImage.getWidth(), bgTreeImage.getHeight());
                for (int l14 = 0; l14 < ai30.length; l14++) {
                    for (int i15 = 35; i15 < 39; i15++)
                        if (ai30[l14] == src[i15])
                            ai30[l14] = dst1[i15];

                }

                bgTreeImage = Image.createRGBImage(ai30, bgTreeImage.getWidth(), bgTreeImage.getHeight(), true);
                int ai31[] = new int[frontTreeImage.getWidth() * frontTreeImage.getHeight()];
                frontTreeImage.getRGB(ai31, 0, frontTreeImage.getWidth(), 0, 0, frontTreeImage.getWidth(), frontTreeImage.getHeight());
                for (int j14 = 0; j14 < ai31.length; j14++) {
                    for (int k14 = 39; k14 < 43; k14++)
                        if (ai31[j14] == src[k14])
                            ai31[j14] = dst1[k14];

                }

                frontTreeImage = Image.createRGBImage(ai31, frontTreeImage.getWidth(), frontTreeImage.getHeight(), true);
                int ai32[] = new int[rockImage.getWidth() * rockImage.getHeight()];
                rockImage.getRGB(ai32, 0, rockImage.getWidth(), 0, 0, rockImage.getWidth(), rockImage.getHeight());
                int l15 = 0;
                do {
                    if (l15 >= ai32.length)
                        break;
                    if (ai32[l15] == src[43])
                        ai32[l15] = dst1[43];
                    l15++;
                } while (true);
                rockImage = Image.createRGBImage(ai32, rockImage.getWidth(), rockImage.getHeight(), true);
                int ai33[] = new int[tree2Image.getWidth() * tree2Image.getHeight()];
                tree2Image.getRGB(ai33, 0, tree2Image.getWidth(), 0, 0, tree2Image.getWidth(), tree2Image.getHeight());
                int i16 = 0;
                do {
                    if (i16 >= ai33.length)
                        break;
                    if (ai33[i16] == src[44])
                        ai33[i16] = dst1[44];
                    i16++;
                } while (true);
                tree2Image = Image.createRGBImage(ai33, tree2Image.getWidth(), tree2Image.getHeight(), true);
                int ai34[] = new int[postImage.getWidth() * postImage.getHeight()];
                postImage.getRGB(ai34, 0, postImage.getWidth(), 0, 0, postImage.getWidth(), postImage.getHeight());
                for (int j16 = 0; j16 < ai34.length; j16++) {
                    for (int k16 = 45; k16 < 49; k16++)
                        if (ai34[j16] == src[k16])
                            ai34[j16] = dst1[k16];

                }

                postImage = Image.createRGBImage(ai34, postImage.getWidth(), postImage.getHeight(), true);
                int ai35[] = new int[bushImage.getWidth() * bushImage.getHeight()];
                bushImage.getRGB(ai35, 0, bushImage.getWidth(), 0, 0, bushImage.getWidth(), bushImage.getHeight());
                for (int l16 = 0; l16 < ai35.length; l16++) {
                    for (int i17 = 49; i17 <= 55; i17++)
                        if (ai35[l16] == src[i17])
                            ai35[l16] = dst1[i17];

                }

                bushImage = Image.createRGBImage(ai35, bushImage.getWidth(), bushImage.getHeight(), true);
                break;

            default:
                break;
            }

        } catch (Exception e) {
            // Any Exception ends the recolor here. That covers a missing resource, an image field
            // that is still null, or a table index out of range. Images replaced before the
            // failure keep their new colors and the rest keep their old ones, so the scene can end
            // up mixed. Errors such as OutOfMemoryError are not Exceptions and are not caught.
            System.out.println("Image color not change");
            return;
        }
        Object obj = null;
    }
}
