/*
 * Builds a fixed table of int arrays, each holding hexadecimal ID values, together with int
 * positions into some of those arrays, all set once when the class is initialized. Each
 * STYLEABLE_n field is an array; each STYLEABLE_n_INDEX_k field holds the number k and lies below
 * STYLEABLE_n's length, so STYLEABLE_n[STYLEABLE_n_INDEX_k] is always a valid read, for example
 * STYLEABLE_20[STYLEABLE_20_INDEX_5] gives 0x7f030058. There are no methods: one static block
 * fills every array first and then every index. Arrays and indexes are tied only by matching
 * numbers, never by code, so reordering or resizing an array silently changes what its index
 * constants point at.
 */
package app.resources;

/**
 * Declared abstract with no abstract members, so new ResourceIds() does not compile and every
 * field is reached through the class name. A subclass could still be declared, but it would see
 * these same static fields, not copies of them.
 */
public abstract class ResourceIds {
    /**
     * The 142 array fields are blank finals: each reference is assigned exactly once in the static
     * block, and the compiler rejects the class if one is left unassigned or assigned twice. Final
     * fixes only the reference, not the elements; every reader shares the same array object, so a
     * write to any element would be seen by all code that reads that field afterwards.
     */
    public static final int[] STYLEABLE_1;
    public static final int[] STYLEABLE_2;
    public static final int[] STYLEABLE_3;
    public static final int[] STYLEABLE_4;
    public static final int[] STYLEABLE_5;
    public static final int[] STYLEABLE_6;
    public static final int[] STYLEABLE_7;
    public static final int[] STYLEABLE_8;
    public static final int[] STYLEABLE_9;
    public static final int[] STYLEABLE_10;
    public static final int[] STYLEABLE_11;
    public static final int[] STYLEABLE_12;
    public static final int[] STYLEABLE_13;
    public static final int[] STYLEABLE_14;
    public static final int[] STYLEABLE_15;
    /**
     * This is one of only two arrays, with STYLEABLE_20 and later several small ones, whose every
     * position has a matching index constant; STYLEABLE_20 has 22 elements and constants 0 through
     * 21.
     */
    public static final int[] STYLEABLE_16;
    public static final int[] STYLEABLE_17;
    public static final int[] STYLEABLE_18;
    public static final int[] STYLEABLE_19;
    /**
     * STYLEABLE_24 has 24 elements but its index constants name only 23 of them, skipping position
     * 22.
     */
    public static final int[] STYLEABLE_20;
    public static final int[] STYLEABLE_21;
    public static final int[] STYLEABLE_22;
    public static final int[] STYLEABLE_23;
    public static final int[] STYLEABLE_24;
    /**
     * STYLEABLE_29 is the second-largest array that has index constants: 42 elements, with 40
     * positions named.
     */
    public static final int[] STYLEABLE_25;
    public static final int[] STYLEABLE_26;
    public static final int[] STYLEABLE_27;
    public static final int[] STYLEABLE_28;
    public static final int[] STYLEABLE_29;
    public static final int[] STYLEABLE_30;
    public static final int[] STYLEABLE_31;
    public static final int[] STYLEABLE_32;
    public static final int[] STYLEABLE_33;
    public static final int[] STYLEABLE_34;
    public static final int[] STYLEABLE_35;
    public static final int[] STYLEABLE_36;
    public static final int[] STYLEABLE_37;
    public static final int[] STYLEABLE_38;
    public static final int[] STYLEABLE_39;
    public static final int[] STYLEABLE_40;
    public static final int[] STYLEABLE_41;
    public static final int[] STYLEABLE_42;
    public static final int[] STYLEABLE_43;
    public static final int[] STYLEABLE_44;
    public static final int[] STYLEABLE_45;
    public static final int[] STYLEABLE_46;
    public static final int[] STYLEABLE_47;
    public static final int[] STYLEABLE_48;
    public static final int[] STYLEABLE_49;
    public static final int[] STYLEABLE_50;
    public static final int[] STYLEABLE_51;
    public static final int[] STYLEABLE_52;
    public static final int[] STYLEABLE_53;
    public static final int[] STYLEABLE_54;
    public static final int[] STYLEABLE_55;
    public static final int[] STYLEABLE_56;
    public static final int[] STYLEABLE_57;
    public static final int[] STYLEABLE_58;
    public static final int[] STYLEABLE_59;
    public static final int[] STYLEABLE_60;
    public static final int[] STYLEABLE_61;
    public static final int[] STYLEABLE_62;
    public static final int[] STYLEABLE_63;
    public static final int[] STYLEABLE_64;
    public static final int[] STYLEABLE_65;
    public static final int[] STYLEABLE_66;
    public static final int[] STYLEABLE_67;
    public static final int[] STYLEABLE_68;
    public static final int[] STYLEABLE_69;
    public static final int[] STYLEABLE_70;
    public static final int[] STYLEABLE_71;
    public static final int[] STYLEABLE_72;
    public static final int[] STYLEABLE_73;
    public static final int[] STYLEABLE_74;
    public static final int[] STYLEABLE_75;
    public static final int[] STYLEABLE_76;
    public static final int[] STYLEABLE_77;
    public static final int[] STYLEABLE_78;
    public static final int[] STYLEABLE_79;
    public static final int[] STYLEABLE_80;
    public static final int[] STYLEABLE_81;
    public static final int[] STYLEABLE_82;
    public static final int[] STYLEABLE_83;
    public static final int[] STYLEABLE_84;
    public static final int[] STYLEABLE_85;
    public static final int[] STYLEABLE_86;
    public static final int[] STYLEABLE_87;
    public static final int[] STYLEABLE_88;
    public static final int[] STYLEABLE_89;
    public static final int[] STYLEABLE_90;
    public static final int[] STYLEABLE_91;
    public static final int[] STYLEABLE_92;
    public static final int[] STYLEABLE_93;
    public static final int[] STYLEABLE_94;
    public static final int[] STYLEABLE_95;
    public static final int[] STYLEABLE_96;
    public static final int[] STYLEABLE_97;
    public static final int[] STYLEABLE_98;
    public static final int[] STYLEABLE_99;
    public static final int[] STYLEABLE_100;
    public static final int[] STYLEABLE_101;
    public static final int[] STYLEABLE_102;
    public static final int[] STYLEABLE_103;
    public static final int[] STYLEABLE_104;
    public static final int[] STYLEABLE_105;
    public static final int[] STYLEABLE_106;
    public static final int[] STYLEABLE_107;
    public static final int[] STYLEABLE_108;
    public static final int[] STYLEABLE_109;
    public static final int[] STYLEABLE_110;
    public static final int[] STYLEABLE_111;
    public static final int[] STYLEABLE_112;
    public static final int[] STYLEABLE_113;
    public static final int[] STYLEABLE_114;
    public static final int[] STYLEABLE_115;
    public static final int[] STYLEABLE_116;
    public static final int[] STYLEABLE_117;
    public static final int[] STYLEABLE_118;
    public static final int[] STYLEABLE_119;
    public static final int[] STYLEABLE_120;
    public static final int[] STYLEABLE_121;
    public static final int[] STYLEABLE_122;
    public static final int[] STYLEABLE_123;
    public static final int[] STYLEABLE_124;
    public static final int[] STYLEABLE_125;
    public static final int[] STYLEABLE_126;
    public static final int[] STYLEABLE_127;
    public static final int[] STYLEABLE_128;
    public static final int[] STYLEABLE_129;
    public static final int[] STYLEABLE_130;
    public static final int[] STYLEABLE_131;
    public static final int[] STYLEABLE_132;
    public static final int[] STYLEABLE_133;
    public static final int[] STYLEABLE_134;
    public static final int[] STYLEABLE_135;
    public static final int[] STYLEABLE_136;
    public static final int[] STYLEABLE_137;
    public static final int[] STYLEABLE_138;
    public static final int[] STYLEABLE_139;
    public static final int[] STYLEABLE_140;
    public static final int[] STYLEABLE_141;
    public static final int[] STYLEABLE_142;
    /**
     * Index constants follow, grouped by the number of the array they belong to; only 35 of the
     * 142 arrays have any. They are blank finals set in the static block, not in their
     * declarations, so Java does not treat them as constant variables: they cannot be used as
     * switch case labels, and reading one before the class is initialized runs the whole static
     * block and builds every array first.
     */
    public static final int STYLEABLE_20_INDEX_0;
    public static final int STYLEABLE_20_INDEX_1;
    public static final int STYLEABLE_20_INDEX_2;
    public static final int STYLEABLE_20_INDEX_3;
    public static final int STYLEABLE_20_INDEX_4;
    public static final int STYLEABLE_20_INDEX_5;
    public static final int STYLEABLE_20_INDEX_6;
    public static final int STYLEABLE_20_INDEX_7;
    public static final int STYLEABLE_20_INDEX_8;
    public static final int STYLEABLE_20_INDEX_9;
    public static final int STYLEABLE_20_INDEX_10;
    public static final int STYLEABLE_20_INDEX_11;
    public static final int STYLEABLE_20_INDEX_12;
    public static final int STYLEABLE_20_INDEX_13;
    public static final int STYLEABLE_20_INDEX_14;
    public static final int STYLEABLE_20_INDEX_15;
    public static final int STYLEABLE_20_INDEX_16;
    public static final int STYLEABLE_20_INDEX_17;
    public static final int STYLEABLE_20_INDEX_18;
    public static final int STYLEABLE_20_INDEX_19;
    public static final int STYLEABLE_20_INDEX_20;
    public static final int STYLEABLE_20_INDEX_21;
    /**
     * Named positions for STYLEABLE_24 run 0 to 21 and then 23; position 22, which holds
     * 0x7f0303f5, has no constant, so code that needs it has to use the literal subscript 22.
     */
    public static final int STYLEABLE_24_INDEX_0;
    public static final int STYLEABLE_24_INDEX_1;
    public static final int STYLEABLE_24_INDEX_2;
    public static final int STYLEABLE_24_INDEX_3;
    public static final int STYLEABLE_24_INDEX_4;
    public static final int STYLEABLE_24_INDEX_5;
    public static final int STYLEABLE_24_INDEX_6;
    public static final int STYLEABLE_24_INDEX_7;
    public static final int STYLEABLE_24_INDEX_8;
    public static final int STYLEABLE_24_INDEX_9;
    public static final int STYLEABLE_24_INDEX_10;
    public static final int STYLEABLE_24_INDEX_11;
    public static final int STYLEABLE_24_INDEX_12;
    public static final int STYLEABLE_24_INDEX_13;
    public static final int STYLEABLE_24_INDEX_14;
    public static final int STYLEABLE_24_INDEX_15;
    public static final int STYLEABLE_24_INDEX_16;
    public static final int STYLEABLE_24_INDEX_17;
    public static final int STYLEABLE_24_INDEX_18;
    public static final int STYLEABLE_24_INDEX_19;
    public static final int STYLEABLE_24_INDEX_20;
    public static final int STYLEABLE_24_INDEX_21;
    public static final int STYLEABLE_24_INDEX_23;
    /**
     * STYLEABLE_27 gets a single name, position 3, which reads 0x7f03009c from its 13 elements;
     * its other twelve positions have no constant.
     */
    public static final int STYLEABLE_27_INDEX_3;
    /**
     * STYLEABLE_29 has 42 elements and names 40 of them: positions 2 (0x1010098) and 38
     * (0x7f0303f5) are skipped, so the sequence jumps from INDEX_1 to INDEX_3 and from INDEX_37 to
     * INDEX_39.
     */
    public static final int STYLEABLE_29_INDEX_0;
    public static final int STYLEABLE_29_INDEX_1;
    public static final int STYLEABLE_29_INDEX_3;
    public static final int STYLEABLE_29_INDEX_4;
    public static final int STYLEABLE_29_INDEX_5;
    public static final int STYLEABLE_29_INDEX_6;
    public static final int STYLEABLE_29_INDEX_7;
    public static final int STYLEABLE_29_INDEX_8;
    public static final int STYLEABLE_29_INDEX_9;
    public static final int STYLEABLE_29_INDEX_10;
    public static final int STYLEABLE_29_INDEX_11;
    public static final int STYLEABLE_29_INDEX_12;
    public static final int STYLEABLE_29_INDEX_13;
    public static final int STYLEABLE_29_INDEX_14;
    public static final int STYLEABLE_29_INDEX_15;
    public static final int STYLEABLE_29_INDEX_16;
    public static final int STYLEABLE_29_INDEX_17;
    public static final int STYLEABLE_29_INDEX_18;
    public static final int STYLEABLE_29_INDEX_19;
    public static final int STYLEABLE_29_INDEX_20;
    public static final int STYLEABLE_29_INDEX_21;
    public static final int STYLEABLE_29_INDEX_22;
    public static final int STYLEABLE_29_INDEX_23;
    public static final int STYLEABLE_29_INDEX_24;
    public static final int STYLEABLE_29_INDEX_25;
    public static final int STYLEABLE_29_INDEX_26;
    public static final int STYLEABLE_29_INDEX_27;
    public static final int STYLEABLE_29_INDEX_28;
    public static final int STYLEABLE_29_INDEX_29;
    public static final int STYLEABLE_29_INDEX_30;
    public static final int STYLEABLE_29_INDEX_31;
    public static final int STYLEABLE_29_INDEX_32;
    public static final int STYLEABLE_29_INDEX_33;
    public static final int STYLEABLE_29_INDEX_34;
    public static final int STYLEABLE_29_INDEX_35;
    public static final int STYLEABLE_29_INDEX_36;
    public static final int STYLEABLE_29_INDEX_37;
    public static final int STYLEABLE_29_INDEX_39;
    public static final int STYLEABLE_29_INDEX_40;
    public static final int STYLEABLE_29_INDEX_41;
    /**
     * STYLEABLE_32 and STYLEABLE_33 are named in full: two and three positions, matching their
     * lengths of 2 and 3.
     */
    public static final int STYLEABLE_32_INDEX_0;
    public static final int STYLEABLE_32_INDEX_1;
    public static final int STYLEABLE_33_INDEX_0;
    public static final int STYLEABLE_33_INDEX_1;
    public static final int STYLEABLE_33_INDEX_2;
    /**
     * STYLEABLE_48 and STYLEABLE_50 both begin with 0x7f030067, so STYLEABLE_48_INDEX_0 and
     * STYLEABLE_50_INDEX_0 read the same value; only STYLEABLE_48 has a second element for
     * INDEX_1.
     */
    public static final int STYLEABLE_48_INDEX_0;
    public static final int STYLEABLE_48_INDEX_1;
    public static final int STYLEABLE_50_INDEX_0;
    /**
     * All three positions of STYLEABLE_54 are named.
     */
    public static final int STYLEABLE_54_INDEX_0;
    public static final int STYLEABLE_54_INDEX_1;
    public static final int STYLEABLE_54_INDEX_2;
    /**
     * Each of STYLEABLE_71's four positions is named; its values are the four consecutive integers
     * 0x7f03004b to 0x7f03004e, so element k equals 0x7f03004b + k, and INDEX_2 reads 0x7f03004d.
     */
    public static final int STYLEABLE_71_INDEX_0;
    public static final int STYLEABLE_71_INDEX_1;
    public static final int STYLEABLE_71_INDEX_2;
    public static final int STYLEABLE_71_INDEX_3;
    /**
     * STYLEABLE_73 has six elements and all six are named; INDEX_2 to INDEX_5 read the consecutive
     * values 0x7f030405 to 0x7f030408.
     */
    public static final int STYLEABLE_73_INDEX_0;
    public static final int STYLEABLE_73_INDEX_1;
    public static final int STYLEABLE_73_INDEX_2;
    public static final int STYLEABLE_73_INDEX_3;
    public static final int STYLEABLE_73_INDEX_4;
    public static final int STYLEABLE_73_INDEX_5;
    /**
     * STYLEABLE_74 has 22 elements but names positions 0 to 16 and 19 to 21; positions 17 and 18,
     * holding 0x7f0303ed and 0x7f0303f5, have no constant.
     */
    public static final int STYLEABLE_74_INDEX_0;
    public static final int STYLEABLE_74_INDEX_1;
    public static final int STYLEABLE_74_INDEX_2;
    public static final int STYLEABLE_74_INDEX_3;
    public static final int STYLEABLE_74_INDEX_4;
    public static final int STYLEABLE_74_INDEX_5;
    public static final int STYLEABLE_74_INDEX_6;
    public static final int STYLEABLE_74_INDEX_7;
    public static final int STYLEABLE_74_INDEX_8;
    public static final int STYLEABLE_74_INDEX_9;
    public static final int STYLEABLE_74_INDEX_10;
    public static final int STYLEABLE_74_INDEX_11;
    public static final int STYLEABLE_74_INDEX_12;
    public static final int STYLEABLE_74_INDEX_13;
    public static final int STYLEABLE_74_INDEX_14;
    public static final int STYLEABLE_74_INDEX_15;
    public static final int STYLEABLE_74_INDEX_16;
    /**
     * Because positions 17 and 18 are unnamed, INDEX_19 here reads 0x7f030436, the twentieth
     * element, and INDEX_21 reads the last one, 0x7f0304d6.
     */
    public static final int STYLEABLE_74_INDEX_19;
    public static final int STYLEABLE_74_INDEX_20;
    public static final int STYLEABLE_74_INDEX_21;
    /**
     * STYLEABLE_75 has four elements and all four are named.
     */
    public static final int STYLEABLE_75_INDEX_0;
    public static final int STYLEABLE_75_INDEX_1;
    public static final int STYLEABLE_75_INDEX_2;
    public static final int STYLEABLE_75_INDEX_3;
    /**
     * STYLEABLE_76 has ten elements; positions 0 (0x101020d) and 5 (0x7f030382) are unnamed, so
     * the first name is INDEX_1, reading 0x7f030197, and INDEX_6 reads 0x7f0303c6.
     */
    public static final int STYLEABLE_76_INDEX_1;
    public static final int STYLEABLE_76_INDEX_2;
    public static final int STYLEABLE_76_INDEX_3;
    public static final int STYLEABLE_76_INDEX_4;
    public static final int STYLEABLE_76_INDEX_6;
    public static final int STYLEABLE_76_INDEX_7;
    public static final int STYLEABLE_76_INDEX_8;
    public static final int STYLEABLE_76_INDEX_9;
    /**
     * STYLEABLE_77's ten elements are all named, 0 through 9.
     */
    public static final int STYLEABLE_77_INDEX_0;
    public static final int STYLEABLE_77_INDEX_1;
    public static final int STYLEABLE_77_INDEX_2;
    public static final int STYLEABLE_77_INDEX_3;
    public static final int STYLEABLE_77_INDEX_4;
    public static final int STYLEABLE_77_INDEX_5;
    public static final int STYLEABLE_77_INDEX_6;
    public static final int STYLEABLE_77_INDEX_7;
    public static final int STYLEABLE_77_INDEX_8;
    public static final int STYLEABLE_77_INDEX_9;
    /**
     * STYLEABLE_78 names positions 0 to 7 and then 11 and 12; the three positions 8 to 10, holding
     * 0x7f0303ed, 0x7f0303f5 and 0x7f03042d, have no constant.
     */
    public static final int STYLEABLE_78_INDEX_0;
    public static final int STYLEABLE_78_INDEX_1;
    public static final int STYLEABLE_78_INDEX_2;
    public static final int STYLEABLE_78_INDEX_3;
    public static final int STYLEABLE_78_INDEX_4;
    public static final int STYLEABLE_78_INDEX_5;
    public static final int STYLEABLE_78_INDEX_6;
    public static final int STYLEABLE_78_INDEX_7;
    /**
     * INDEX_11 of STYLEABLE_78 reads 0x7f030436 and INDEX_12 reads 0x7f030437, its last element.
     */
    public static final int STYLEABLE_78_INDEX_11;
    public static final int STYLEABLE_78_INDEX_12;
    /**
     * In STYLEABLE_79 only position 5, holding 0x7f030099, is unnamed; INDEX_4 reads 0x7f030094
     * and INDEX_6 reads 0x7f0300ad.
     */
    public static final int STYLEABLE_79_INDEX_0;
    public static final int STYLEABLE_79_INDEX_1;
    public static final int STYLEABLE_79_INDEX_2;
    public static final int STYLEABLE_79_INDEX_3;
    public static final int STYLEABLE_79_INDEX_4;
    public static final int STYLEABLE_79_INDEX_6;
    public static final int STYLEABLE_79_INDEX_7;
    public static final int STYLEABLE_79_INDEX_8;
    public static final int STYLEABLE_79_INDEX_9;
    public static final int STYLEABLE_79_INDEX_10;
    /**
     * STYLEABLE_82 and STYLEABLE_83 each name both of their two positions.
     */
    public static final int STYLEABLE_82_INDEX_0;
    public static final int STYLEABLE_82_INDEX_1;
    public static final int STYLEABLE_83_INDEX_0;
    public static final int STYLEABLE_83_INDEX_1;
    /**
     * STYLEABLE_85 and STYLEABLE_86 have the same length and share elements 1 and 2 (0x101057f and
     * 0x7f0302e9), so their INDEX_1 and INDEX_2 read equal values; only INDEX_0 reads different
     * values, 0x10104b6 versus 0x1010034.
     */
    public static final int STYLEABLE_85_INDEX_0;
    public static final int STYLEABLE_85_INDEX_1;
    public static final int STYLEABLE_85_INDEX_2;
    public static final int STYLEABLE_86_INDEX_0;
    public static final int STYLEABLE_86_INDEX_1;
    public static final int STYLEABLE_86_INDEX_2;
    /**
     * STYLEABLE_88's five positions are all named.
     */
    public static final int STYLEABLE_88_INDEX_0;
    public static final int STYLEABLE_88_INDEX_1;
    public static final int STYLEABLE_88_INDEX_2;
    public static final int STYLEABLE_88_INDEX_3;
    public static final int STYLEABLE_88_INDEX_4;
    /**
     * STYLEABLE_107 has a single element, so INDEX_0 is the only valid subscript into it.
     */
    public static final int STYLEABLE_107_INDEX_0;
    /**
     * Both positions of STYLEABLE_108 are named.
     */
    public static final int STYLEABLE_108_INDEX_0;
    public static final int STYLEABLE_108_INDEX_1;
    /**
     * STYLEABLE_112 has a single element, 0x7f03006e, reached through INDEX_0.
     */
    public static final int STYLEABLE_112_INDEX_0;
    /**
     * STYLEABLE_115's ten positions are all named.
     */
    public static final int STYLEABLE_115_INDEX_0;
    public static final int STYLEABLE_115_INDEX_1;
    public static final int STYLEABLE_115_INDEX_2;
    public static final int STYLEABLE_115_INDEX_3;
    public static final int STYLEABLE_115_INDEX_4;
    public static final int STYLEABLE_115_INDEX_5;
    public static final int STYLEABLE_115_INDEX_6;
    public static final int STYLEABLE_115_INDEX_7;
    public static final int STYLEABLE_115_INDEX_8;
    public static final int STYLEABLE_115_INDEX_9;
    /**
     * STYLEABLE_117 has eight elements but only positions 2 to 6 are named: INDEX_2 reads
     * 0x1010440 and INDEX_6 reads 0x7f0303ed, while positions 0, 1 and 7 have no constant.
     */
    public static final int STYLEABLE_117_INDEX_2;
    public static final int STYLEABLE_117_INDEX_3;
    public static final int STYLEABLE_117_INDEX_4;
    public static final int STYLEABLE_117_INDEX_5;
    public static final int STYLEABLE_117_INDEX_6;
    /**
     * Position 1 of STYLEABLE_118, holding 0x1010024, is the only one of its 25 positions without
     * a name, so the constants jump from INDEX_0 to INDEX_2.
     */
    public static final int STYLEABLE_118_INDEX_0;
    public static final int STYLEABLE_118_INDEX_2;
    public static final int STYLEABLE_118_INDEX_3;
    public static final int STYLEABLE_118_INDEX_4;
    public static final int STYLEABLE_118_INDEX_5;
    public static final int STYLEABLE_118_INDEX_6;
    public static final int STYLEABLE_118_INDEX_7;
    public static final int STYLEABLE_118_INDEX_8;
    public static final int STYLEABLE_118_INDEX_9;
    public static final int STYLEABLE_118_INDEX_10;
    public static final int STYLEABLE_118_INDEX_11;
    public static final int STYLEABLE_118_INDEX_12;
    public static final int STYLEABLE_118_INDEX_13;
    public static final int STYLEABLE_118_INDEX_14;
    public static final int STYLEABLE_118_INDEX_15;
    public static final int STYLEABLE_118_INDEX_16;
    public static final int STYLEABLE_118_INDEX_17;
    public static final int STYLEABLE_118_INDEX_18;
    public static final int STYLEABLE_118_INDEX_19;
    public static final int STYLEABLE_118_INDEX_20;
    public static final int STYLEABLE_118_INDEX_21;
    public static final int STYLEABLE_118_INDEX_22;
    public static final int STYLEABLE_118_INDEX_23;
    public static final int STYLEABLE_118_INDEX_24;
    /**
     * STYLEABLE_120's ten positions are all named.
     */
    public static final int STYLEABLE_120_INDEX_0;
    public static final int STYLEABLE_120_INDEX_1;
    public static final int STYLEABLE_120_INDEX_2;
    public static final int STYLEABLE_120_INDEX_3;
    public static final int STYLEABLE_120_INDEX_4;
    public static final int STYLEABLE_120_INDEX_5;
    public static final int STYLEABLE_120_INDEX_6;
    public static final int STYLEABLE_120_INDEX_7;
    public static final int STYLEABLE_120_INDEX_8;
    public static final int STYLEABLE_120_INDEX_9;
    /**
     * STYLEABLE_129's 27 positions are all named, 0 through 26.
     */
    public static final int STYLEABLE_129_INDEX_0;
    public static final int STYLEABLE_129_INDEX_1;
    public static final int STYLEABLE_129_INDEX_2;
    public static final int STYLEABLE_129_INDEX_3;
    public static final int STYLEABLE_129_INDEX_4;
    public static final int STYLEABLE_129_INDEX_5;
    public static final int STYLEABLE_129_INDEX_6;
    public static final int STYLEABLE_129_INDEX_7;
    public static final int STYLEABLE_129_INDEX_8;
    public static final int STYLEABLE_129_INDEX_9;
    public static final int STYLEABLE_129_INDEX_10;
    public static final int STYLEABLE_129_INDEX_11;
    public static final int STYLEABLE_129_INDEX_12;
    public static final int STYLEABLE_129_INDEX_13;
    public static final int STYLEABLE_129_INDEX_14;
    public static final int STYLEABLE_129_INDEX_15;
    public static final int STYLEABLE_129_INDEX_16;
    public static final int STYLEABLE_129_INDEX_17;
    public static final int STYLEABLE_129_INDEX_18;
    public static final int STYLEABLE_129_INDEX_19;
    public static final int STYLEABLE_129_INDEX_20;
    public static final int STYLEABLE_129_INDEX_21;
    public static final int STYLEABLE_129_INDEX_22;
    public static final int STYLEABLE_129_INDEX_23;
    public static final int STYLEABLE_129_INDEX_24;
    public static final int STYLEABLE_129_INDEX_25;
    public static final int STYLEABLE_129_INDEX_26;
    /**
     * STYLEABLE_130 has 16 elements; names cover 0 to 10, 12 and 14, leaving 11 (0x1010585), 13
     * (0x7f030235) and 15 (0x7f0304a4) unnamed.
     */
    public static final int STYLEABLE_130_INDEX_0;
    public static final int STYLEABLE_130_INDEX_1;
    public static final int STYLEABLE_130_INDEX_2;
    public static final int STYLEABLE_130_INDEX_3;
    public static final int STYLEABLE_130_INDEX_4;
    public static final int STYLEABLE_130_INDEX_5;
    public static final int STYLEABLE_130_INDEX_6;
    public static final int STYLEABLE_130_INDEX_7;
    public static final int STYLEABLE_130_INDEX_8;
    public static final int STYLEABLE_130_INDEX_9;
    public static final int STYLEABLE_130_INDEX_10;
    /**
     * INDEX_12 of STYLEABLE_130 reads 0x7f03022c and INDEX_14 reads 0x7f03046d; there is no name
     * between them or after them.
     */
    public static final int STYLEABLE_130_INDEX_12;
    public static final int STYLEABLE_130_INDEX_14;
    /**
     * STYLEABLE_131 has a single element, reached through INDEX_0.
     */
    public static final int STYLEABLE_131_INDEX_0;
    /**
     * The largest named group: STYLEABLE_132 has 72 elements and constants for 0 to 59 and 62 to
     * 71.
     */
    public static final int STYLEABLE_132_INDEX_0;
    public static final int STYLEABLE_132_INDEX_1;
    public static final int STYLEABLE_132_INDEX_2;
    public static final int STYLEABLE_132_INDEX_3;
    public static final int STYLEABLE_132_INDEX_4;
    public static final int STYLEABLE_132_INDEX_5;
    public static final int STYLEABLE_132_INDEX_6;
    public static final int STYLEABLE_132_INDEX_7;
    public static final int STYLEABLE_132_INDEX_8;
    public static final int STYLEABLE_132_INDEX_9;
    public static final int STYLEABLE_132_INDEX_10;
    public static final int STYLEABLE_132_INDEX_11;
    public static final int STYLEABLE_132_INDEX_12;
    public static final int STYLEABLE_132_INDEX_13;
    public static final int STYLEABLE_132_INDEX_14;
    public static final int STYLEABLE_132_INDEX_15;
    public static final int STYLEABLE_132_INDEX_16;
    public static final int STYLEABLE_132_INDEX_17;
    public static final int STYLEABLE_132_INDEX_18;
    public static final int STYLEABLE_132_INDEX_19;
    public static final int STYLEABLE_132_INDEX_20;
    public static final int STYLEABLE_132_INDEX_21;
    public static final int STYLEABLE_132_INDEX_22;
    public static final int STYLEABLE_132_INDEX_23;
    public static final int STYLEABLE_132_INDEX_24;
    public static final int STYLEABLE_132_INDEX_25;
    public static final int STYLEABLE_132_INDEX_26;
    public static final int STYLEABLE_132_INDEX_27;
    public static final int STYLEABLE_132_INDEX_28;
    public static final int STYLEABLE_132_INDEX_29;
    public static final int STYLEABLE_132_INDEX_30;
    public static final int STYLEABLE_132_INDEX_31;
    public static final int STYLEABLE_132_INDEX_32;
    public static final int STYLEABLE_132_INDEX_33;
    public static final int STYLEABLE_132_INDEX_34;
    public static final int STYLEABLE_132_INDEX_35;
    public static final int STYLEABLE_132_INDEX_36;
    public static final int STYLEABLE_132_INDEX_37;
    public static final int STYLEABLE_132_INDEX_38;
    public static final int STYLEABLE_132_INDEX_39;
    public static final int STYLEABLE_132_INDEX_40;
    public static final int STYLEABLE_132_INDEX_41;
    public static final int STYLEABLE_132_INDEX_42;
    public static final int STYLEABLE_132_INDEX_43;
    public static final int STYLEABLE_132_INDEX_44;
    public static final int STYLEABLE_132_INDEX_45;
    public static final int STYLEABLE_132_INDEX_46;
    public static final int STYLEABLE_132_INDEX_47;
    public static final int STYLEABLE_132_INDEX_48;
    public static final int STYLEABLE_132_INDEX_49;
    public static final int STYLEABLE_132_INDEX_50;
    public static final int STYLEABLE_132_INDEX_51;
    public static final int STYLEABLE_132_INDEX_52;
    public static final int STYLEABLE_132_INDEX_53;
    public static final int STYLEABLE_132_INDEX_54;
    public static final int STYLEABLE_132_INDEX_55;
    public static final int STYLEABLE_132_INDEX_56;
    public static final int STYLEABLE_132_INDEX_57;
    public static final int STYLEABLE_132_INDEX_58;
    public static final int STYLEABLE_132_INDEX_59;
    /**
     * Positions 60 and 61 of STYLEABLE_132, holding 0x7f0303ed and 0x7f0303f5, have no constant,
     * so INDEX_59 reads 0x7f0303b9 and INDEX_62 reads 0x7f030423.
     */
    public static final int STYLEABLE_132_INDEX_62;
    public static final int STYLEABLE_132_INDEX_63;
    public static final int STYLEABLE_132_INDEX_64;
    public static final int STYLEABLE_132_INDEX_65;
    public static final int STYLEABLE_132_INDEX_66;
    public static final int STYLEABLE_132_INDEX_67;
    public static final int STYLEABLE_132_INDEX_68;
    public static final int STYLEABLE_132_INDEX_69;
    public static final int STYLEABLE_132_INDEX_70;
    public static final int STYLEABLE_132_INDEX_71;
    /**
     * STYLEABLE_133's three positions are all named.
     */
    public static final int STYLEABLE_133_INDEX_0;
    public static final int STYLEABLE_133_INDEX_1;
    public static final int STYLEABLE_133_INDEX_2;
    /**
     * STYLEABLE_135's eight positions are all named; INDEX_7 reads 0x7f030052, its only value
     * above 0x7f000000.
     */
    public static final int STYLEABLE_135_INDEX_0;
    public static final int STYLEABLE_135_INDEX_1;
    public static final int STYLEABLE_135_INDEX_2;
    public static final int STYLEABLE_135_INDEX_3;
    public static final int STYLEABLE_135_INDEX_4;
    public static final int STYLEABLE_135_INDEX_5;
    public static final int STYLEABLE_135_INDEX_6;
    public static final int STYLEABLE_135_INDEX_7;
    static {
        // The static block runs once, when the class is first initialized, and assigns every array
        // before any index constant; neither half reads the other, so their order carries no
        // dependency. STYLEABLE_1 holds 29 values in ascending order, none of which has an index
        // constant.
        STYLEABLE_1 = new int[]{
            0x7f030049,
            0x7f030050,
            0x7f030051,
            0x7f03013d,
            0x7f03013e,
            0x7f03013f,
            0x7f030140,
            0x7f030141,
            0x7f030142,
            0x7f030191,
            0x7f0301a8,
            0x7f0301a9,
            0x7f0301c8,
            0x7f030243,
            0x7f03024b,
            0x7f030251,
            0x7f030252,
            0x7f030256,
            0x7f030269,
            0x7f03027f,
            0x7f0302fb,
            0x7f03037d,
            0x7f0303b5,
            0x7f0303bd,
            0x7f0303be,
            0x7f03043e,
            0x7f030442,
            0x7f0304c7,
            0x7f0304d5
        };
        // STYLEABLE_2 and STYLEABLE_3 hold one value each, so 0 is the only valid subscript;
        // 0x10100b3 also appears in STYLEABLE_43 and STYLEABLE_68.
        STYLEABLE_2 = new int[]{
            0x10100b3
        };
        // The single value 0x101013f here also appears in STYLEABLE_27, STYLEABLE_38,
        // STYLEABLE_132 and STYLEABLE_135, each as a separate array element.
        STYLEABLE_3 = new int[]{
            0x101013f
        };
        // STYLEABLE_4 is an empty array, not null: its length is 0, a loop over it runs no
        // iterations, and any subscript, even 0, throws ArrayIndexOutOfBoundsException.
        STYLEABLE_4 = new int[0];
        // Five of STYLEABLE_5's six values also occur in STYLEABLE_1; 0x7f0300e8 is the one that
        // does not.
        STYLEABLE_5 = new int[]{
            0x7f030049,
            0x7f030050,
            0x7f0300e8,
            0x7f030243,
            0x7f030442,
            0x7f0304d5
        };
        // Two values, with no index constants.
        STYLEABLE_6 = new int[]{
            0x7f0301e5,
            0x7f03026f
        };
        // Eight values; the first, 0x10100f2, also appears in STYLEABLE_128 and STYLEABLE_142.
        STYLEABLE_7 = new int[]{
            0x10100f2,
            0x7f030092,
            0x7f030095,
            0x7f0302f0,
            0x7f0302f1,
            0x7f030378,
            0x7f030401,
            0x7f030409
        };
        // STYLEABLE_8 and STYLEABLE_123 are filled with the same six values in the same order but
        // are two distinct objects: == between them is false, java.util.Arrays.equals is true, and
        // a write to one leaves the other unchanged.
        STYLEABLE_8 = new int[]{
            0x101011c,
            0x1010194,
            0x1010195,
            0x1010196,
            0x101030c,
            0x101030d
        };
        // STYLEABLE_9 and STYLEABLE_10 both contain 0x1010199, which is also the single element of
        // STYLEABLE_124.
        STYLEABLE_9 = new int[]{
            0x10100d0,
            0x1010199
        };
        // Four values, with no index constants.
        STYLEABLE_10 = new int[]{
            0x1010199,
            0x1010449,
            0x101044a,
            0x101044b
        };
        // Nine values; 0x7f0301c8 at position 3 recurs in many arrays, among them STYLEABLE_1,
        // STYLEABLE_22, STYLEABLE_46 and STYLEABLE_120, at a different position in each, so its
        // position in one array says nothing about another.
        STYLEABLE_11 = new int[]{
            0x10100d4,
            0x101048f,
            0x1010540,
            0x7f0301c8,
            0x7f0301e6,
            0x7f0302e5,
            0x7f0302e6,
            0x7f0302e7,
            0x7f030434
        };
        // Four values, with no index constants.
        STYLEABLE_12 = new int[]{
            0x7f03042b,
            0x7f03042c,
            0x7f030430,
            0x7f030431
        };
        // Three values, with no index constants.
        STYLEABLE_13 = new int[]{
            0x7f0302e1,
            0x7f0302e2,
            0x7f0302e3
        };
        // STYLEABLE_14 is empty like STYLEABLE_4 but a separate object; reading any element throws
        // ArrayIndexOutOfBoundsException.
        STYLEABLE_14 = new int[0];
        // Four values each for STYLEABLE_15 and STYLEABLE_16, none named.
        STYLEABLE_15 = new int[]{
            0x1010119,
            0x7f03041f,
            0x7f0304c4,
            0x7f0304c5
        };
        // Four values, with no index constants.
        STYLEABLE_16 = new int[]{
            0x1010142,
            0x7f0304be,
            0x7f0304bf,
            0x7f0304c0
        };
        // Seven values; the first, 0x1010034, also opens STYLEABLE_18, STYLEABLE_29, STYLEABLE_86,
        // STYLEABLE_113, STYLEABLE_114, STYLEABLE_133 and STYLEABLE_135.
        STYLEABLE_17 = new int[]{
            0x1010034,
            0x101016d,
            0x101016e,
            0x101016f,
            0x1010170,
            0x1010392,
            0x1010393
        };
        // 22 values with no index constants; the four values that end STYLEABLE_130 (0x7f03022c,
        // 0x7f030235, 0x7f03046d, 0x7f0304a4) all occur here too, at positions 16, 17, 20 and 21.
        STYLEABLE_18 = new int[]{
            0x1010034,
            0x7f030043,
            0x7f030044,
            0x7f030045,
            0x7f030046,
            0x7f030047,
            0x7f0301b5,
            0x7f0301b6,
            0x7f0301b7,
            0x7f0301b8,
            0x7f0301ba,
            0x7f0301bb,
            0x7f0301bc,
            0x7f0301bd,
            0x7f0301cc,
            0x7f030208,
            0x7f03022c,
            0x7f030235,
            0x7f030299,
            0x7f0302e9,
            0x7f03046d,
            0x7f0304a4
        };
        // The largest array, with 127 values and no index constants. The values ascend but are not
        // contiguous, for example jumping from 0x7f03000f to 0x7f030011, so element k cannot be
        // computed from k and has to be read from the array.
        STYLEABLE_19 = new int[]{
            0x1010057,
            0x10100ae,
            0x7f030003,
            0x7f030004,
            0x7f030005,
            0x7f030006,
            0x7f030007,
            0x7f030008,
            0x7f030009,
            0x7f03000a,
            0x7f03000b,
            0x7f03000c,
            0x7f03000d,
            0x7f03000e,
            0x7f03000f,
            0x7f030011,
            0x7f030012,
            0x7f030013,
            0x7f030014,
            0x7f030015,
            0x7f030016,
            0x7f030017,
            0x7f030018,
            0x7f030019,
            0x7f03001a,
            0x7f03001b,
            0x7f03001c,
            0x7f03001d,
            0x7f03001e,
            0x7f03001f,
            0x7f030020,
            0x7f030021,
            0x7f030022,
            0x7f030023,
            0x7f030028,
            0x7f03002b,
            0x7f03002c,
            0x7f03002d,
            0x7f03002e,
            0x7f030041,
            0x7f030077,
            0x7f03008a,
            0x7f03008b,
            0x7f03008c,
            0x7f03008d,
            0x7f03008e,
            0x7f030097,
            0x7f030098,
            0x7f0300b2,
            0x7f0300bd,
            0x7f0300f5,
            0x7f0300f6,
            0x7f0300f7,
            0x7f0300f9,
            0x7f0300fa,
            0x7f0300fb,
            0x7f0300fc,
            0x7f030115,
            0x7f030117,
            0x7f03012d,
            0x7f03014c,
            0x7f0301a5,
            0x7f0301a6,
            0x7f0301a7,
            0x7f0301ab,
            0x7f0301b0,
            0x7f0301c1,
            0x7f0301c2,
            0x7f0301c5,
            0x7f0301c6,
            0x7f0301c7,
            0x7f030251,
            0x7f030263,
            0x7f0302ec,
            0x7f0302ed,
            0x7f0302ee,
            0x7f0302ef,
            0x7f0302f2,
            0x7f0302f3,
            0x7f0302f4,
            0x7f0302f5,
            0x7f0302f6,
            0x7f0302f7,
            0x7f0302f8,
            0x7f0302f9,
            0x7f0302fa,
            0x7f030398,
            0x7f030399,
            0x7f03039a,
            0x7f0303b4,
            0x7f0303b6,
            0x7f0303c5,
            0x7f0303c7,
            0x7f0303c8,
            0x7f0303c9,
            0x7f0303e4,
            0x7f0303e7,
            0x7f0303e8,
            0x7f0303e9,
            0x7f030413,
            0x7f030414,
            0x7f030449,
            0x7f030484,
            0x7f030486,
            0x7f030487,
            0x7f030488,
            0x7f03048a,
            0x7f03048b,
            0x7f03048c,
            0x7f03048d,
            0x7f030498,
            0x7f030499,
            0x7f0304d8,
            0x7f0304d9,
            0x7f0304db,
            0x7f0304dc,
            0x7f030501,
            0x7f03050f,
            0x7f030510,
            0x7f030511,
            0x7f030512,
            0x7f030513,
            0x7f030514,
            0x7f030515,
            0x7f030516,
            0x7f030517,
            0x7f030518
        };
        // STYLEABLE_20 has 22 values and a constant for each position. Tracing INDEX_5 gives
        // 0x7f030058, and INDEX_6 gives 0x7f03005a, because 0x7f030059 is not in the list;
        // INDEX_21 reads the last value, 0x7f030500.
        STYLEABLE_20 = new int[]{
            0x7f03004a,
            0x7f030054,
            0x7f030055,
            0x7f030056,
            0x7f030057,
            0x7f030058,
            0x7f03005a,
            0x7f03005b,
            0x7f03005c,
            0x7f03005d,
            0x7f03005e,
            0x7f03005f,
            0x7f030060,
            0x7f030061,
            0x7f030062,
            0x7f030253,
            0x7f030254,
            0x7f030333,
            0x7f030384,
            0x7f030386,
            0x7f0304ff,
            0x7f030500
        };
        // Nine values, with no index constants.
        STYLEABLE_21 = new int[]{
            0x1010139,
            0x7f030248,
            0x7f03026a,
            0x7f030340,
            0x7f0303fa,
            0x7f0303fc,
            0x7f0304e4,
            0x7f0304e7,
            0x7f0304ec
        };
        // 17 values; 0x7f030391, 0x7f030393 and 0x7f030394 here also appear in STYLEABLE_24,
        // STYLEABLE_60 and STYLEABLE_100.
        STYLEABLE_22 = new int[]{
            0x7f03002a,
            0x7f030052,
            0x7f0301c8,
            0x7f0301f8,
            0x7f0301f9,
            0x7f0301fa,
            0x7f0301fb,
            0x7f0301fc,
            0x7f0301fd,
            0x7f0301fe,
            0x7f03024c,
            0x7f03033b,
            0x7f03037c,
            0x7f030391,
            0x7f030393,
            0x7f030394,
            0x7f0303d3
        };
        // Three values, with no index constants.
        STYLEABLE_23 = new int[]{
            0x1010140,
            0x7f030133,
            0x7f030279
        };
        // STYLEABLE_24 has 24 values: three from the 0x0101 range, then 21 from the 0x7f03 range.
        // INDEX_3 reads 0x7f030052 and INDEX_23 reads the last value, 0x7f0303f9; the unnamed
        // position 22 between them holds 0x7f0303f5.
        STYLEABLE_24 = new int[]{
            0x101011f,
            0x1010120,
            0x1010440,
            0x7f030052,
            0x7f030069,
            0x7f03006a,
            0x7f03006b,
            0x7f03006c,
            0x7f03006d,
            0x7f03006f,
            0x7f030070,
            0x7f030071,
            0x7f030072,
            0x7f03023c,
            0x7f030300,
            0x7f030301,
            0x7f030302,
            0x7f030391,
            0x7f030393,
            0x7f030394,
            0x7f030397,
            0x7f0303ed,
            0x7f0303f5,
            0x7f0303f9
        };
        // One value, with no index constant.
        STYLEABLE_25 = new int[]{
            0x7f03002f
        };
        // Two values, with no index constants.
        STYLEABLE_26 = new int[]{
            0x7f0303c4,
            0x7f0303f8
        };
        // 13 values; its only named position is 3, reading 0x7f03009c. Its values 0x7f030143,
        // 0x7f030144, 0x7f030146, 0x7f030147 and 0x7f030149 also occur in STYLEABLE_116, which
        // also has 0x7f030145 and 0x7f030148 between them.
        STYLEABLE_27 = new int[]{
            0x101013f,
            0x1010140,
            0x7f03009b,
            0x7f03009c,
            0x7f03009d,
            0x7f03009f,
            0x7f0300a0,
            0x7f0300a1,
            0x7f030143,
            0x7f030144,
            0x7f030146,
            0x7f030147,
            0x7f030149
        };
        // Four values, with no index constants.
        STYLEABLE_28 = new int[]{
            0x1010108,
            0x7f0300af,
            0x7f0300b0,
            0x7f0300b1
        };
        // STYLEABLE_29 has 42 values: seven from the 0x0101 range at positions 0 to 6, then 35
        // from the 0x7f03 range, so INDEX_7 reads 0x7f0300b5, the first of the higher values, and
        // INDEX_41 reads 0x7f0304a9.
        STYLEABLE_29 = new int[]{
            0x1010034,
            0x1010095,
            0x1010098,
            0x10100ab,
            0x101011f,
            0x101014f,
            0x10101e5,
            0x7f0300b5,
            0x7f0300b6,
            0x7f0300ba,
            0x7f0300bb,
            0x7f0300be,
            0x7f0300bf,
            0x7f0300c0,
            0x7f0300c2,
            0x7f0300c3,
            0x7f0300c4,
            0x7f0300c5,
            0x7f0300c6,
            0x7f0300c7,
            0x7f0300c8,
            0x7f0300cd,
            0x7f0300ce,
            0x7f0300cf,
            0x7f0300d1,
            0x7f0300e1,
            0x7f0300e2,
            0x7f0300e3,
            0x7f0300e4,
            0x7f0300e5,
            0x7f0300e6,
            0x7f0300e7,
            0x7f0301d8,
            0x7f030249,
            0x7f030257,
            0x7f03025b,
            0x7f0303d6,
            0x7f0303ed,
            0x7f0303f5,
            0x7f0303fe,
            0x7f03049a,
            0x7f0304a9
        };
        // Seven values, with no index constants.
        STYLEABLE_30 = new int[]{
            0x7f0300b4,
            0x7f0300c9,
            0x7f0300ca,
            0x7f0300cb,
            0x7f0303ea,
            0x7f03040a,
            0x7f03040b
        };
        // Three values, with no index constants.
        STYLEABLE_31 = new int[]{
            0x7f03026b,
            0x7f03026d,
            0x7f03026e
        };
        // Both values are named: INDEX_0 reads 0x7f0300dd and INDEX_1 reads 0x7f0300e0.
        STYLEABLE_32 = new int[]{
            0x7f0300dd,
            0x7f0300e0
        };
        // Position 1 holds 0x7f03031f, the same value as the single element of STYLEABLE_107, so
        // STYLEABLE_33_INDEX_1 and STYLEABLE_107_INDEX_0 read equal values from different arrays.
        STYLEABLE_33 = new int[]{
            0x7f0300de,
            0x7f03031f,
            0x7f0303eb
        };
        // 24 values, with no index constants.
        STYLEABLE_34 = new int[]{
            0x7f0300ec,
            0x7f0300ed,
            0x7f0300ee,
            0x7f03014a,
            0x7f0301e8,
            0x7f0301e9,
            0x7f0301ea,
            0x7f0301eb,
            0x7f0301ec,
            0x7f0301ed,
            0x7f0301ee,
            0x7f0301ef,
            0x7f0301f7,
            0x7f030237,
            0x7f030336,
            0x7f0303de,
            0x7f0303e0,
            0x7f030435,
            0x7f0304c7,
            0x7f0304c9,
            0x7f0304ca,
            0x7f0304d1,
            0x7f0304d4,
            0x7f0304d7
        };
        // Two values, with no index constants.
        STYLEABLE_35 = new int[]{
            0x7f0302a3,
            0x7f0302a4
        };
        // Five values, with no index constants.
        STYLEABLE_36 = new int[]{
            0x10101a5,
            0x101031f,
            0x1010647,
            0x7f030030,
            0x7f030295
        };
        // Four values; the first two, 0x1010107 and 0x7f03008f, are also the first two of
        // STYLEABLE_79, so STYLEABLE_79_INDEX_0 and STYLEABLE_79_INDEX_1 read what this array
        // holds at 0 and 1.
        STYLEABLE_37 = new int[]{
            0x1010107,
            0x7f03008f,
            0x7f030099,
            0x7f03009a
        };
        // 124 values with no index constants. Its long run from 0x7f0302a5 to 0x7f0302dc steps by
        // one except that 0x7f0302d3 is not present, so positions after that point are one lower
        // than the run's start plus the offset.
        STYLEABLE_38 = new int[]{
            0x10100c4,
            0x10100d0,
            0x10100dc,
            0x10100f4,
            0x10100f5,
            0x10100f7,
            0x10100f8,
            0x10100f9,
            0x10100fa,
            0x101011f,
            0x1010120,
            0x101013f,
            0x1010140,
            0x101031f,
            0x1010320,
            0x1010321,
            0x1010322,
            0x1010323,
            0x1010324,
            0x1010325,
            0x1010326,
            0x1010327,
            0x1010328,
            0x10103b5,
            0x10103b6,
            0x10103fa,
            0x1010440,
            0x7f030034,
            0x7f030037,
            0x7f030064,
            0x7f030065,
            0x7f030066,
            0x7f0300ae,
            0x7f030138,
            0x7f030139,
            0x7f0301b4,
            0x7f030218,
            0x7f030219,
            0x7f03021a,
            0x7f03021b,
            0x7f03021c,
            0x7f03021d,
            0x7f03021e,
            0x7f03021f,
            0x7f030220,
            0x7f030221,
            0x7f030222,
            0x7f030223,
            0x7f030224,
            0x7f030226,
            0x7f030227,
            0x7f030228,
            0x7f030229,
            0x7f03022a,
            0x7f03023f,
            0x7f0302a5,
            0x7f0302a6,
            0x7f0302a7,
            0x7f0302a8,
            0x7f0302a9,
            0x7f0302aa,
            0x7f0302ab,
            0x7f0302ac,
            0x7f0302ad,
            0x7f0302ae,
            0x7f0302af,
            0x7f0302b0,
            0x7f0302b1,
            0x7f0302b2,
            0x7f0302b3,
            0x7f0302b4,
            0x7f0302b5,
            0x7f0302b6,
            0x7f0302b7,
            0x7f0302b8,
            0x7f0302b9,
            0x7f0302ba,
            0x7f0302bb,
            0x7f0302bc,
            0x7f0302bd,
            0x7f0302be,
            0x7f0302bf,
            0x7f0302c0,
            0x7f0302c1,
            0x7f0302c2,
            0x7f0302c3,
            0x7f0302c4,
            0x7f0302c5,
            0x7f0302c6,
            0x7f0302c7,
            0x7f0302c8,
            0x7f0302c9,
            0x7f0302ca,
            0x7f0302cb,
            0x7f0302cc,
            0x7f0302cd,
            0x7f0302ce,
            0x7f0302cf,
            0x7f0302d0,
            0x7f0302d1,
            0x7f0302d2,
            0x7f0302d4,
            0x7f0302d5,
            0x7f0302d6,
            0x7f0302d7,
            0x7f0302d8,
            0x7f0302d9,
            0x7f0302da,
            0x7f0302db,
            0x7f0302dc,
            0x7f0302df,
            0x7f0302e4,
            0x7f030372,
            0x7f030373,
            0x7f0303a0,
            0x7f0303a7,
            0x7f0303ad,
            0x7f0303bf,
            0x7f0303c0,
            0x7f0303c1,
            0x7f0304ef,
            0x7f0304f1,
            0x7f0304f3,
            0x7f030506
        };
        // 115 values; it shares most of STYLEABLE_38's run from 0x7f0302a5 and, like it, has no
        // 0x7f0302d3, but it ends with 0x7f0302df, 0x7f0302e0 and 0x7f0302e4, one more than
        // STYLEABLE_38 has there.
        STYLEABLE_39 = new int[]{
            0x10100c4,
            0x10100d5,
            0x10100d6,
            0x10100d7,
            0x10100d8,
            0x10100d9,
            0x10100dc,
            0x10100f4,
            0x10100f5,
            0x10100f6,
            0x10100f7,
            0x10100f8,
            0x10100f9,
            0x10100fa,
            0x101011f,
            0x1010120,
            0x101013f,
            0x1010140,
            0x10103b3,
            0x10103b4,
            0x10103b5,
            0x10103b6,
            0x1010440,
            0x101053b,
            0x101053c,
            0x7f030064,
            0x7f030065,
            0x7f030066,
            0x7f0300ae,
            0x7f0300d5,
            0x7f0300d6,
            0x7f0300d7,
            0x7f0300d8,
            0x7f0300d9,
            0x7f030135,
            0x7f030138,
            0x7f030139,
            0x7f030218,
            0x7f030219,
            0x7f03021a,
            0x7f03021b,
            0x7f03021c,
            0x7f03021d,
            0x7f03021e,
            0x7f03021f,
            0x7f030220,
            0x7f030221,
            0x7f030222,
            0x7f030223,
            0x7f030224,
            0x7f030226,
            0x7f030227,
            0x7f030228,
            0x7f030229,
            0x7f03022a,
            0x7f03023f,
            0x7f03029d,
            0x7f0302a5,
            0x7f0302a6,
            0x7f0302a7,
            0x7f0302a8,
            0x7f0302a9,
            0x7f0302aa,
            0x7f0302ab,
            0x7f0302ac,
            0x7f0302ad,
            0x7f0302ae,
            0x7f0302af,
            0x7f0302b0,
            0x7f0302b1,
            0x7f0302b2,
            0x7f0302b3,
            0x7f0302b4,
            0x7f0302b5,
            0x7f0302b6,
            0x7f0302b7,
            0x7f0302b8,
            0x7f0302b9,
            0x7f0302ba,
            0x7f0302bb,
            0x7f0302bc,
            0x7f0302bd,
            0x7f0302be,
            0x7f0302bf,
            0x7f0302c0,
            0x7f0302c1,
            0x7f0302c2,
            0x7f0302c3,
            0x7f0302c4,
            0x7f0302c5,
            0x7f0302c6,
            0x7f0302c7,
            0x7f0302c8,
            0x7f0302c9,
            0x7f0302ca,
            0x7f0302cb,
            0x7f0302cc,
            0x7f0302cd,
            0x7f0302ce,
            0x7f0302cf,
            0x7f0302d0,
            0x7f0302d1,
            0x7f0302d2,
            0x7f0302d4,
            0x7f0302d5,
            0x7f0302d6,
            0x7f0302d7,
            0x7f0302d8,
            0x7f0302d9,
            0x7f0302da,
            0x7f0302db,
            0x7f0302dc,
            0x7f0302df,
            0x7f0302e0,
            0x7f0302e4
        };
        // Two values, with no index constants.
        STYLEABLE_40 = new int[]{
            0x7f03013b,
            0x7f0303ac
        };
        // 122 values; its run from 0x7f0302a5 has neither 0x7f0302b7 nor 0x7f0302ce nor
        // 0x7f0302d3, so its elements do not line up position for position with STYLEABLE_38 or
        // STYLEABLE_39.
        STYLEABLE_41 = new int[]{
            0x10100c4,
            0x10100d0,
            0x10100dc,
            0x10100f4,
            0x10100f5,
            0x10100f7,
            0x10100f8,
            0x10100f9,
            0x10100fa,
            0x101011f,
            0x1010120,
            0x101013f,
            0x1010140,
            0x10101b5,
            0x10101b6,
            0x101031f,
            0x1010320,
            0x1010321,
            0x1010322,
            0x1010323,
            0x1010324,
            0x1010325,
            0x1010326,
            0x1010327,
            0x1010328,
            0x10103b5,
            0x10103b6,
            0x10103fa,
            0x1010440,
            0x7f030034,
            0x7f030037,
            0x7f030064,
            0x7f030065,
            0x7f030066,
            0x7f0300ae,
            0x7f030134,
            0x7f030138,
            0x7f030139,
            0x7f0301a3,
            0x7f0301b4,
            0x7f030218,
            0x7f030219,
            0x7f03021a,
            0x7f03021b,
            0x7f03021c,
            0x7f03021d,
            0x7f03021e,
            0x7f03021f,
            0x7f030220,
            0x7f030221,
            0x7f030222,
            0x7f030223,
            0x7f030224,
            0x7f030226,
            0x7f030227,
            0x7f030228,
            0x7f030229,
            0x7f03022a,
            0x7f03023f,
            0x7f0302a5,
            0x7f0302a6,
            0x7f0302a7,
            0x7f0302a8,
            0x7f0302a9,
            0x7f0302aa,
            0x7f0302ab,
            0x7f0302ac,
            0x7f0302ad,
            0x7f0302ae,
            0x7f0302af,
            0x7f0302b0,
            0x7f0302b1,
            0x7f0302b2,
            0x7f0302b3,
            0x7f0302b4,
            0x7f0302b5,
            0x7f0302b6,
            0x7f0302b8,
            0x7f0302b9,
            0x7f0302ba,
            0x7f0302bb,
            0x7f0302bc,
            0x7f0302bd,
            0x7f0302be,
            0x7f0302bf,
            0x7f0302c0,
            0x7f0302c1,
            0x7f0302c2,
            0x7f0302c3,
            0x7f0302c4,
            0x7f0302c5,
            0x7f0302c6,
            0x7f0302c7,
            0x7f0302c8,
            0x7f0302c9,
            0x7f0302ca,
            0x7f0302cb,
            0x7f0302cc,
            0x7f0302cd,
            0x7f0302cf,
            0x7f0302d0,
            0x7f0302d1,
            0x7f0302d2,
            0x7f0302d4,
            0x7f0302d5,
            0x7f0302d6,
            0x7f0302d7,
            0x7f0302d8,
            0x7f0302d9,
            0x7f0302da,
            0x7f0302db,
            0x7f0302dc,
            0x7f0302df,
            0x7f0302e4,
            0x7f030372,
            0x7f030373,
            0x7f0303a0,
            0x7f0303a7,
            0x7f0303ad,
            0x7f0303c1,
            0x7f0304f1,
            0x7f0304f3
        };
        // Two values, with no index constants.
        STYLEABLE_42 = new int[]{
            0x7f030294,
            0x7f030433
        };
        // Seven values; 0x7f0302d3, absent from STYLEABLE_38, STYLEABLE_39, STYLEABLE_41 and
        // STYLEABLE_66, is present here at position 4.
        STYLEABLE_43 = new int[]{
            0x10100b3,
            0x7f0302a0,
            0x7f0302a1,
            0x7f0302a2,
            0x7f0302d3,
            0x7f0302dd,
            0x7f0302de
        };
        // Eleven values, with no index constants.
        STYLEABLE_44 = new int[]{
            0x7f03003f,
            0x7f03018b,
            0x7f03018c,
            0x7f03018d,
            0x7f03018e,
            0x7f03018f,
            0x7f030190,
            0x7f030192,
            0x7f030193,
            0x7f030194,
            0x7f03033d
        };
        // Eight values, with no index constants.
        STYLEABLE_45 = new int[]{
            0x7f03003d,
            0x7f03003e,
            0x7f030063,
            0x7f0300f4,
            0x7f0301b9,
            0x7f03023b,
            0x7f030412,
            0x7f0304af
        };
        // A single value, 0x7f0301c8.
        STYLEABLE_46 = new int[]{
            0x7f0301c8
        };
        // Seven values, with no index constants.
        STYLEABLE_47 = new int[]{
            0x7f0300eb,
            0x7f0301c8,
            0x7f0301f0,
            0x7f0301f1,
            0x7f030249,
            0x7f0303fe,
            0x7f030402
        };
        // Both positions are named: INDEX_0 reads 0x7f030067 and INDEX_1 reads 0x7f030068.
        STYLEABLE_48 = new int[]{
            0x7f030067,
            0x7f030068
        };
        // 17 values, with no index constants.
        STYLEABLE_49 = new int[]{
            0x101000e,
            0x7f030052,
            0x7f030053,
            0x7f030076,
            0x7f0301c8,
            0x7f0301d8,
            0x7f0301ff,
            0x7f030200,
            0x7f030249,
            0x7f030255,
            0x7f030335,
            0x7f0303bb,
            0x7f0303d6,
            0x7f0303ed,
            0x7f0303f5,
            0x7f0303fe,
            0x7f0304fb
        };
        // A single value, 0x7f030067, the same as STYLEABLE_48's first element.
        STYLEABLE_50 = new int[]{
            0x7f030067
        };
        // Two values, with no index constants.
        STYLEABLE_51 = new int[]{
            0x7f03028a,
            0x7f0302ea
        };
        // Seven consecutive values, 0x7f03022d to 0x7f030233, so element k is 0x7f03022d + k, for
        // example element 6 is 0x7f030233.
        STYLEABLE_52 = new int[]{
            0x7f03022d,
            0x7f03022e,
            0x7f03022f,
            0x7f030230,
            0x7f030231,
            0x7f030232,
            0x7f030233
        };
        // Ten values: five from the 0x0101 range, then five from the 0x7f03 range starting at
        // 0x7f03022b.
        STYLEABLE_53 = new int[]{
            0x1010532,
            0x1010533,
            0x101053f,
            0x101056f,
            0x1010570,
            0x7f03022b,
            0x7f030234,
            0x7f030235,
            0x7f030236,
            0x7f0304f8
        };
        // All three positions are named: INDEX_2 reads 0x7f030239.
        STYLEABLE_54 = new int[]{
            0x1010109,
            0x1010200,
            0x7f030239
        };
        // STYLEABLE_56's two values are STYLEABLE_55's first and third, so the same value,
        // 0x10100d1, sits at position 2 in one and position 1 in the other.
        STYLEABLE_55 = new int[]{
            0x1010003,
            0x10100d0,
            0x10100d1
        };
        // Two values, with no index constants.
        STYLEABLE_56 = new int[]{
            0x1010003,
            0x10100d1
        };
        // Twelve values, all from the 0x0101 range, with no index constants.
        STYLEABLE_57 = new int[]{
            0x101019d,
            0x101019e,
            0x10101a1,
            0x10101a2,
            0x10101a3,
            0x10101a4,
            0x1010201,
            0x101020b,
            0x1010510,
            0x1010511,
            0x1010512,
            0x1010513
        };
        // Two values, with no index constants.
        STYLEABLE_58 = new int[]{
            0x10101a5,
            0x1010514
        };
        // 14 values, with no index constants.
        STYLEABLE_59 = new int[]{
            0x7f030032,
            0x7f030073,
            0x7f030089,
            0x7f03014b,
            0x7f030188,
            0x7f030264,
            0x7f030265,
            0x7f030266,
            0x7f030267,
            0x7f03038f,
            0x7f0303d8,
            0x7f0303d9,
            0x7f0303db,
            0x7f030508
        };
        // STYLEABLE_60's seven values equal STYLEABLE_24's positions 14 to 20 in the same order,
        // so STYLEABLE_60[k] equals STYLEABLE_24[14 + k]; for k = 3 both give 0x7f030391.
        STYLEABLE_60 = new int[]{
            0x7f030300,
            0x7f030301,
            0x7f030302,
            0x7f030391,
            0x7f030393,
            0x7f030394,
            0x7f030397
        };
        // 19 values, with no index constants.
        STYLEABLE_61 = new int[]{
            0x101031f,
            0x1010320,
            0x1010321,
            0x1010322,
            0x1010323,
            0x1010324,
            0x1010325,
            0x1010326,
            0x1010327,
            0x1010328,
            0x10103fa,
            0x1010440,
            0x7f03018a,
            0x7f03023a,
            0x7f030372,
            0x7f030374,
            0x7f0304ef,
            0x7f0304f1,
            0x7f0304f3
        };
        // STYLEABLE_62 and STYLEABLE_64 have 21 values each and agree on the first 16; from
        // position 16 on, each value in STYLEABLE_64 is one less than STYLEABLE_62's, so
        // STYLEABLE_62[16] is 0x7f03050a and STYLEABLE_64[16] is 0x7f030509.
        STYLEABLE_62 = new int[]{
            0x101031f,
            0x1010322,
            0x1010323,
            0x1010324,
            0x1010325,
            0x1010326,
            0x1010327,
            0x1010328,
            0x10103fa,
            0x1010440,
            0x7f03018a,
            0x7f03023a,
            0x7f030372,
            0x7f030374,
            0x7f0304f1,
            0x7f0304f3,
            0x7f03050a,
            0x7f03050b,
            0x7f03050c,
            0x7f03050d,
            0x7f03050e
        };
        // Twelve values, with no index constants.
        STYLEABLE_63 = new int[]{
            0x7f03018a,
            0x7f0301b4,
            0x7f03023a,
            0x7f030292,
            0x7f030374,
            0x7f0303a0,
            0x7f0303a2,
            0x7f0303a3,
            0x7f0303a4,
            0x7f0303a5,
            0x7f03040c,
            0x7f0304f1
        };
        // 21 values; see STYLEABLE_62 for how its tail differs.
        STYLEABLE_64 = new int[]{
            0x101031f,
            0x1010322,
            0x1010323,
            0x1010324,
            0x1010325,
            0x1010326,
            0x1010327,
            0x1010328,
            0x10103fa,
            0x1010440,
            0x7f03018a,
            0x7f03023a,
            0x7f030372,
            0x7f030374,
            0x7f0304f1,
            0x7f0304f3,
            0x7f030509,
            0x7f03050a,
            0x7f03050b,
            0x7f03050c,
            0x7f03050d
        };
        // 13 values, with no index constants.
        STYLEABLE_65 = new int[]{
            0x7f03023a,
            0x7f030374,
            0x7f030375,
            0x7f030376,
            0x7f030387,
            0x7f030389,
            0x7f03038a,
            0x7f0304f5,
            0x7f0304f6,
            0x7f0304f7,
            0x7f030503,
            0x7f030504,
            0x7f030505
        };
        // 76 values; its run from 0x7f0302a5 has no 0x7f0302c7, unlike STYLEABLE_38, and it ends
        // with four values above 0x7f030330 that no other large run here ends with.
        STYLEABLE_66 = new int[]{
            0x10100c4,
            0x10100f4,
            0x10100f5,
            0x10100f7,
            0x10100f8,
            0x10100f9,
            0x10100fa,
            0x10103b5,
            0x10103b6,
            0x7f030064,
            0x7f030065,
            0x7f030066,
            0x7f0300ae,
            0x7f030138,
            0x7f030139,
            0x7f03023f,
            0x7f0302a5,
            0x7f0302a6,
            0x7f0302a7,
            0x7f0302a8,
            0x7f0302a9,
            0x7f0302aa,
            0x7f0302ab,
            0x7f0302ac,
            0x7f0302ad,
            0x7f0302ae,
            0x7f0302af,
            0x7f0302b0,
            0x7f0302b1,
            0x7f0302b2,
            0x7f0302b3,
            0x7f0302b4,
            0x7f0302b5,
            0x7f0302b6,
            0x7f0302b7,
            0x7f0302b8,
            0x7f0302b9,
            0x7f0302ba,
            0x7f0302bb,
            0x7f0302bc,
            0x7f0302bd,
            0x7f0302be,
            0x7f0302bf,
            0x7f0302c0,
            0x7f0302c1,
            0x7f0302c2,
            0x7f0302c3,
            0x7f0302c4,
            0x7f0302c5,
            0x7f0302c6,
            0x7f0302c8,
            0x7f0302c9,
            0x7f0302ca,
            0x7f0302cb,
            0x7f0302cc,
            0x7f0302cd,
            0x7f0302ce,
            0x7f0302cf,
            0x7f0302d0,
            0x7f0302d1,
            0x7f0302d2,
            0x7f0302d4,
            0x7f0302d5,
            0x7f0302d6,
            0x7f0302d7,
            0x7f0302d8,
            0x7f0302d9,
            0x7f0302da,
            0x7f0302db,
            0x7f0302dc,
            0x7f0302df,
            0x7f0302e4,
            0x7f030334,
            0x7f030338,
            0x7f03033f,
            0x7f030343
        };
        // Nine values, with no index constants.
        STYLEABLE_67 = new int[]{
            0x10100af,
            0x10100c4,
            0x1010126,
            0x1010127,
            0x1010128,
            0x7f0301a9,
            0x7f0301ae,
            0x7f030339,
            0x7f0303fd
        };
        // Four values, with no index constants.
        STYLEABLE_68 = new int[]{
            0x10100b3,
            0x10100f4,
            0x10100f5,
            0x1010181
        };
        // Two values, with no index constants.
        STYLEABLE_69 = new int[]{
            0x7f030268,
            0x7f03026c
        };
        // Two values, with no index constants.
        STYLEABLE_70 = new int[]{
            0x10102ac,
            0x10102ad
        };
        // Four consecutive values, all named; see the STYLEABLE_71 index constants.
        STYLEABLE_71 = new int[]{
            0x7f03004b,
            0x7f03004c,
            0x7f03004d,
            0x7f03004e
        };
        // Six consecutive values, 0x7f030303 to 0x7f030308, with no index constants.
        STYLEABLE_72 = new int[]{
            0x7f030303,
            0x7f030304,
            0x7f030305,
            0x7f030306,
            0x7f030307,
            0x7f030308
        };
        // Six values, all named: two from the 0x0101 range at positions 0 and 1, then four
        // consecutive from 0x7f030405.
        STYLEABLE_73 = new int[]{
            0x1010220,
            0x101048c,
            0x7f030405,
            0x7f030406,
            0x7f030407,
            0x7f030408
        };
        // 22 values: six from the 0x0101 range at positions 0 to 5, then sixteen from the 0x7f03
        // range; INDEX_16 reads 0x7f0303d6, the last value before the unnamed positions 17 and 18.
        STYLEABLE_74 = new int[]{
            0x10100d4,
            0x10101b7,
            0x10101b8,
            0x10101b9,
            0x10101ba,
            0x10101e5,
            0x7f030052,
            0x7f030053,
            0x7f030154,
            0x7f0301c8,
            0x7f030256,
            0x7f030258,
            0x7f030259,
            0x7f03025a,
            0x7f03025c,
            0x7f03025d,
            0x7f0303d6,
            0x7f0303ed,
            0x7f0303f5,
            0x7f030436,
            0x7f030437,
            0x7f0304d6
        };
        // Four values, all named: INDEX_0 reads 0x101000e and INDEX_3 reads 0x7f03040b.
        STYLEABLE_75 = new int[]{
            0x101000e,
            0x7f0300b3,
            0x7f0303ea,
            0x7f03040b
        };
        // Ten values; the last three are consecutive, 0x7f030519 to 0x7f03051b, read by INDEX_7 to
        // INDEX_9.
        STYLEABLE_76 = new int[]{
            0x101020d,
            0x7f030197,
            0x7f030198,
            0x7f030199,
            0x7f03019a,
            0x7f030382,
            0x7f0303c6,
            0x7f030519,
            0x7f03051a,
            0x7f03051b
        };
        // Ten values, all named: four from the 0x0101 range at positions 0 to 3, so INDEX_4 reads
        // 0x7f030277.
        STYLEABLE_77 = new int[]{
            0x10101b7,
            0x10101b8,
            0x10101b9,
            0x10101ba,
            0x7f030277,
            0x7f030283,
            0x7f030284,
            0x7f03028b,
            0x7f03028c,
            0x7f030290
        };
        // 13 values; INDEX_2 to INDEX_6 read 0x7f0300b5 and then 0x7f0300b7 to 0x7f0300ba, because
        // 0x7f0300b6 is not present.
        STYLEABLE_78 = new int[]{
            0x10101e5,
            0x7f03009e,
            0x7f0300b5,
            0x7f0300b7,
            0x7f0300b8,
            0x7f0300b9,
            0x7f0300ba,
            0x7f0303d6,
            0x7f0303ed,
            0x7f0303f5,
            0x7f03042d,
            0x7f030436,
            0x7f030437
        };
        // Eleven values; its last, 0x7f0304fd, read by INDEX_10, is also STYLEABLE_127's single
        // element and STYLEABLE_82's element 1.
        STYLEABLE_79 = new int[]{
            0x1010107,
            0x7f03008f,
            0x7f030091,
            0x7f030093,
            0x7f030094,
            0x7f030099,
            0x7f0300ad,
            0x7f0300bc,
            0x7f0301da,
            0x7f0301e1,
            0x7f0304fd
        };
        // Two values, with no index constants.
        STYLEABLE_80 = new int[]{
            0x7f03042e,
            0x7f03042f
        };
        // Five values, with no index constants.
        STYLEABLE_81 = new int[]{
            0x7f0301aa,
            0x7f0301ac,
            0x7f0301ad,
            0x7f0301af,
            0x7f03029a
        };
        // Both values also occur in STYLEABLE_79, at positions 5 and 10; position 5 has no
        // constant in STYLEABLE_79 but is reachable here as STYLEABLE_82_INDEX_0.
        STYLEABLE_82 = new int[]{
            0x7f030099,
            0x7f0304fd
        };
        // The pair 0x7f0303ed and 0x7f0303f5, left unnamed in STYLEABLE_74, STYLEABLE_78 and
        // STYLEABLE_132, is named here as INDEX_0 and INDEX_1.
        STYLEABLE_83 = new int[]{
            0x7f0303ed,
            0x7f0303f5
        };
        // Six values, with no index constants.
        STYLEABLE_84 = new int[]{
            0x7f0304b2,
            0x7f0304b3,
            0x7f0304b4,
            0x7f0304e8,
            0x7f0304e9,
            0x7f0304ea
        };
        // Three values, all named; compare STYLEABLE_86, which differs only at position 0.
        STYLEABLE_85 = new int[]{
            0x10104b6,
            0x101057f,
            0x7f0302e9
        };
        // Three values, all named.
        STYLEABLE_86 = new int[]{
            0x1010034,
            0x101057f,
            0x7f0302e9
        };
        // Two values, with no index constants.
        STYLEABLE_87 = new int[]{
            0x7f0300df,
            0x7f030293
        };
        // Five values, all named: INDEX_0 reads 0x7f0302fc and INDEX_4 reads 0x7f0304c8.
        STYLEABLE_88 = new int[]{
            0x7f0302fc,
            0x7f0302fe,
            0x7f03037c,
            0x7f03043f,
            0x7f0304c8
        };
        // Six values; five of them also occur in STYLEABLE_90, while 0x10101e0 does not.
        STYLEABLE_89 = new int[]{
            0x101000e,
            0x10100d0,
            0x1010194,
            0x10101de,
            0x10101df,
            0x10101e0
        };
        // 23 values, with no index constants: thirteen from the 0x0101 range, then ten from the
        // 0x7f03 range.
        STYLEABLE_90 = new int[]{
            0x1010002,
            0x101000e,
            0x10100d0,
            0x1010106,
            0x1010194,
            0x10101de,
            0x10101df,
            0x10101e1,
            0x10101e2,
            0x10101e3,
            0x10101e4,
            0x10101e5,
            0x101026f,
            0x7f030010,
            0x7f030024,
            0x7f030026,
            0x7f030031,
            0x7f03013c,
            0x7f03025c,
            0x7f03025d,
            0x7f030385,
            0x7f0303fb,
            0x7f0304de
        };
        // Nine values, with no index constants.
        STYLEABLE_91 = new int[]{
            0x10100ae,
            0x101012c,
            0x101012d,
            0x101012e,
            0x101012f,
            0x1010130,
            0x1010131,
            0x7f0303ba,
            0x7f030438
        };
        // Six consecutive values, 0x7f030344 to 0x7f030349, with no index constants.
        STYLEABLE_92 = new int[]{
            0x7f030344,
            0x7f030345,
            0x7f030346,
            0x7f030347,
            0x7f030348,
            0x7f030349
        };
        // Ten values, with no index constants.
        STYLEABLE_93 = new int[]{
            0x7f030034,
            0x7f030037,
            0x7f0301b4,
            0x7f030371,
            0x7f030373,
            0x7f0303a0,
            0x7f0303bf,
            0x7f0303c0,
            0x7f0303c1,
            0x7f0304f1
        };
        // Two values, with no index constants.
        STYLEABLE_94 = new int[]{
            0x7f030388,
            0x7f03038b
        };
        // Six values, with no index constants.
        STYLEABLE_95 = new int[]{
            0x7f03003a,
            0x7f030189,
            0x7f03029d,
            0x7f03034a,
            0x7f030372,
            0x7f0303ff
        };
        // Two values, with no index constants.
        STYLEABLE_96 = new int[]{
            0x7f03019b,
            0x7f03029e
        };
        // Three consecutive values, 0x7f03046a to 0x7f03046c, with no index constants.
        STYLEABLE_97 = new int[]{
            0x7f03046a,
            0x7f03046b,
            0x7f03046c
        };
        // Five values, with no index constants.
        STYLEABLE_98 = new int[]{
            0x1010155,
            0x1010159,
            0x10101a5,
            0x7f0302ff,
            0x7f0303ed
        };
        // 14 values, with no index constants.
        STYLEABLE_99 = new int[]{
            0x7f030052,
            0x7f0301c8,
            0x7f030275,
            0x7f030276,
            0x7f03027b,
            0x7f03027c,
            0x7f030280,
            0x7f030281,
            0x7f030282,
            0x7f03028e,
            0x7f03028f,
            0x7f030290,
            0x7f030298,
            0x7f03033a
        };
        // Five values, with no index constants.
        STYLEABLE_100 = new int[]{
            0x7f030242,
            0x7f03027e,
            0x7f03033c,
            0x7f030391,
            0x7f030397
        };
        // 35 values, with no index constants: four from the 0x0101 range, then 31 from the 0x7f03
        // range.
        STYLEABLE_101 = new int[]{
            0x10100b3,
            0x10100d4,
            0x10100dd,
            0x101011f,
            0x7f030079,
            0x7f0301ac,
            0x7f0301ad,
            0x7f0301bf,
            0x7f0301c8,
            0x7f030242,
            0x7f030276,
            0x7f030278,
            0x7f03027a,
            0x7f03027b,
            0x7f03027c,
            0x7f03027d,
            0x7f030282,
            0x7f030283,
            0x7f030284,
            0x7f030285,
            0x7f030286,
            0x7f030287,
            0x7f030288,
            0x7f030289,
            0x7f03028d,
            0x7f030290,
            0x7f030291,
            0x7f03033a,
            0x7f0303ed,
            0x7f0303f5,
            0x7f030439,
            0x7f03043a,
            0x7f03043b,
            0x7f03043c,
            0x7f0304df
        };
        // Two values, with no index constants.
        STYLEABLE_102 = new int[]{
            0x7f0300dc,
            0x7f030468
        };
        // 19 values, with no index constants.
        STYLEABLE_103 = new int[]{
            0x7f030040,
            0x7f0301b1,
            0x7f0301b2,
            0x7f0301b3,
            0x7f0302e8,
            0x7f030330,
            0x7f030337,
            0x7f030377,
            0x7f030380,
            0x7f03038d,
            0x7f0303d7,
            0x7f03041a,
            0x7f03041b,
            0x7f03041c,
            0x7f03041d,
            0x7f03041e,
            0x7f0304e0,
            0x7f0304e1,
            0x7f0304e2
        };
        // Three values, with no index constants.
        STYLEABLE_104 = new int[]{
            0x1010176,
            0x10102c9,
            0x7f03038e
        };
        // One value, with no index constant.
        STYLEABLE_105 = new int[]{
            0x7f03042a
        };
        // Five values, with no index constants.
        STYLEABLE_106 = new int[]{
            0x10100dc,
            0x101031f,
            0x7f0302c7,
            0x7f030372,
            0x7f030506
        };
        // A single value, 0x7f03031f, reached through INDEX_0.
        STYLEABLE_107 = new int[]{
            0x7f03031f
        };
        // Both values are named: INDEX_0 reads 0x7f030341 and INDEX_1 reads 0x7f0304fe.
        STYLEABLE_108 = new int[]{
            0x7f030341,
            0x7f0304fe
        };
        // Two values, with no index constants.
        STYLEABLE_109 = new int[]{
            0x7f030390,
            0x7f030396
        };
        // Twelve values; positions 3 to 7 are consecutive, 0x7f030201 to 0x7f030205.
        STYLEABLE_110 = new int[]{
            0x10100c4,
            0x10100eb,
            0x10100f1,
            0x7f030201,
            0x7f030202,
            0x7f030203,
            0x7f030204,
            0x7f030205,
            0x7f03029f,
            0x7f0303d5,
            0x7f030411,
            0x7f030420
        };
        // One value, with no index constant.
        STYLEABLE_111 = new int[]{
            0x7f030270
        };
        // A single value, 0x7f03006e, reached through INDEX_0.
        STYLEABLE_112 = new int[]{
            0x7f03006e
        };
        // Twelve values, with no index constants.
        STYLEABLE_113 = new int[]{
            0x1010034,
            0x101014f,
            0x1010150,
            0x7f03019c,
            0x7f03019f,
            0x7f0301c8,
            0x7f030238,
            0x7f03024a,
            0x7f03037c,
            0x7f030436,
            0x7f030437,
            0x7f0304c6
        };
        // 27 values, with no index constants: seven from the 0x0101 range, then twenty from the
        // 0x7f03 range.
        STYLEABLE_114 = new int[]{
            0x1010034,
            0x10100da,
            0x101011f,
            0x101014f,
            0x1010150,
            0x1010220,
            0x1010264,
            0x7f030035,
            0x7f030036,
            0x7f030042,
            0x7f0300e1,
            0x7f030132,
            0x7f03019e,
            0x7f03023d,
            0x7f030242,
            0x7f03024a,
            0x7f03025e,
            0x7f03029c,
            0x7f0303c2,
            0x7f0303c3,
            0x7f0303e1,
            0x7f0303e2,
            0x7f0303e3,
            0x7f03043d,
            0x7f030446,
            0x7f0304fc,
            0x7f030507
        };
        // Ten values, all named: 0x7f03014f to 0x7f030153 at positions 0 to 4, then 0x7f030156 to
        // 0x7f03015a, so INDEX_4 reads 0x7f030153 and INDEX_5 jumps to 0x7f030156.
        STYLEABLE_115 = new int[]{
            0x7f03014f,
            0x7f030150,
            0x7f030151,
            0x7f030152,
            0x7f030153,
            0x7f030156,
            0x7f030157,
            0x7f030158,
            0x7f030159,
            0x7f03015a
        };
        // Eleven values: seven consecutive, 0x7f030143 to 0x7f030149, then 0x7f0303ed, 0x7f0303f5,
        // 0x7f030436 and 0x7f030437.
        STYLEABLE_116 = new int[]{
            0x7f030143,
            0x7f030144,
            0x7f030145,
            0x7f030146,
            0x7f030147,
            0x7f030148,
            0x7f030149,
            0x7f0303ed,
            0x7f0303f5,
            0x7f030436,
            0x7f030437
        };
        // Eight values; see the STYLEABLE_117 index constants for which positions are named.
        STYLEABLE_117 = new int[]{
            0x101011f,
            0x1010120,
            0x1010440,
            0x7f030052,
            0x7f030069,
            0x7f03014e,
            0x7f0303ed,
            0x7f0303f5
        };
        // 25 values: five from the 0x0101 range at positions 0 to 4, then twenty from the 0x7f03
        // range, so INDEX_5 reads 0x7f030240.
        STYLEABLE_118 = new int[]{
            0x101000e,
            0x1010024,
            0x1010146,
            0x10102de,
            0x10102df,
            0x7f030240,
            0x7f030241,
            0x7f030296,
            0x7f030297,
            0x7f030342,
            0x7f0304b0,
            0x7f0304b1,
            0x7f0304b5,
            0x7f0304b6,
            0x7f0304b7,
            0x7f0304bb,
            0x7f0304bc,
            0x7f0304bd,
            0x7f0304c1,
            0x7f0304c2,
            0x7f0304c3,
            0x7f0304e4,
            0x7f0304e5,
            0x7f0304e6,
            0x7f0304eb
        };
        // Three values, with no index constants.
        STYLEABLE_119 = new int[]{
            0x7f03040e,
            0x7f03040f,
            0x7f030410
        };
        // Ten values, all named: INDEX_0 reads 0x101011f, INDEX_8 reads 0x7f0303ed and INDEX_9
        // reads 0x7f0303f5.
        STYLEABLE_120 = new int[]{
            0x101011f,
            0x7f030025,
            0x7f030038,
            0x7f03004f,
            0x7f030052,
            0x7f030053,
            0x7f0301c8,
            0x7f030331,
            0x7f0303ed,
            0x7f0303f5
        };
        // Five values, with no index constants.
        STYLEABLE_121 = new int[]{
            0x10100b2,
            0x1010176,
            0x101017b,
            0x1010262,
            0x7f0303b5
        };
        // Two values; 0x7f03013a at position 1 is also the first value of STYLEABLE_138.
        STYLEABLE_122 = new int[]{
            0x10100d0,
            0x7f03013a
        };
        // Same six values as STYLEABLE_8, in a separate array object.
        STYLEABLE_123 = new int[]{
            0x101011c,
            0x1010194,
            0x1010195,
            0x1010196,
            0x101030c,
            0x101030d
        };
        // One value, 0x1010199, also present in STYLEABLE_9 and STYLEABLE_10.
        STYLEABLE_124 = new int[]{
            0x1010199
        };
        // One value, with no index constant.
        STYLEABLE_125 = new int[]{
            0x7f0301a0
        };
        // 14 values, with no index constants.
        STYLEABLE_126 = new int[]{
            0x1010124,
            0x1010125,
            0x1010142,
            0x7f030400,
            0x7f030419,
            0x7f030447,
            0x7f030448,
            0x7f03044a,
            0x7f0304b8,
            0x7f0304b9,
            0x7f0304ba,
            0x7f0304e3,
            0x7f0304ed,
            0x7f0304ee
        };
        // One value, 0x7f0304fd, also held by STYLEABLE_79 and STYLEABLE_82.
        STYLEABLE_127 = new int[]{
            0x7f0304fd
        };
        // Three values, with no index constants.
        STYLEABLE_128 = new int[]{
            0x1010002,
            0x10100f2,
            0x101014f
        };
        // 27 values, all named: positions 0 to 21 are consecutive from 0x7f03044b to 0x7f030460,
        // so INDEX_21 reads 0x7f030460, then INDEX_22 and INDEX_23 read 0x7f030462 and 0x7f030463,
        // and INDEX_24 to INDEX_26 read 0x7f030465 to 0x7f030467.
        STYLEABLE_129 = new int[]{
            0x7f03044b,
            0x7f03044c,
            0x7f03044d,
            0x7f03044e,
            0x7f03044f,
            0x7f030450,
            0x7f030451,
            0x7f030452,
            0x7f030453,
            0x7f030454,
            0x7f030455,
            0x7f030456,
            0x7f030457,
            0x7f030458,
            0x7f030459,
            0x7f03045a,
            0x7f03045b,
            0x7f03045c,
            0x7f03045d,
            0x7f03045e,
            0x7f03045f,
            0x7f030460,
            0x7f030462,
            0x7f030463,
            0x7f030465,
            0x7f030466,
            0x7f030467
        };
        // 16 values: twelve from the 0x0101 range at positions 0 to 11, then four from the 0x7f03
        // range, of which only positions 12 and 14 are named.
        STYLEABLE_130 = new int[]{
            0x1010095,
            0x1010096,
            0x1010097,
            0x1010098,
            0x101009a,
            0x101009b,
            0x1010161,
            0x1010162,
            0x1010163,
            0x1010164,
            0x10103ac,
            0x1010585,
            0x7f03022c,
            0x7f030235,
            0x7f03046d,
            0x7f0304a4
        };
        // A single value, 0x7f03049f, reached through INDEX_0.
        STYLEABLE_131 = new int[]{
            0x7f03049f
        };
        // 72 values: seven from the 0x0101 range at positions 0 to 6, then 65 from the 0x7f03
        // range, so INDEX_7 reads 0x7f03007e and INDEX_71 reads the last value, 0x7f030445.
        STYLEABLE_132 = new int[]{
            0x101000e,
            0x101009a,
            0x101011f,
            0x101013f,
            0x1010150,
            0x1010157,
            0x101015a,
            0x7f03007e,
            0x7f03007f,
            0x7f030080,
            0x7f030081,
            0x7f030082,
            0x7f030083,
            0x7f030084,
            0x7f030085,
            0x7f030086,
            0x7f030087,
            0x7f030088,
            0x7f03015b,
            0x7f03015c,
            0x7f03015d,
            0x7f03015e,
            0x7f03015f,
            0x7f030160,
            0x7f0301ce,
            0x7f0301cf,
            0x7f0301d0,
            0x7f0301d1,
            0x7f0301d2,
            0x7f0301d3,
            0x7f0301d4,
            0x7f0301d5,
            0x7f0301db,
            0x7f0301dc,
            0x7f0301dd,
            0x7f0301de,
            0x7f0301df,
            0x7f0301e0,
            0x7f0301e2,
            0x7f0301e3,
            0x7f0301e7,
            0x7f030244,
            0x7f030245,
            0x7f030246,
            0x7f030247,
            0x7f03024d,
            0x7f03024e,
            0x7f03024f,
            0x7f030250,
            0x7f03039b,
            0x7f03039c,
            0x7f03039d,
            0x7f03039e,
            0x7f03039f,
            0x7f0303a9,
            0x7f0303aa,
            0x7f0303ab,
            0x7f0303b7,
            0x7f0303b8,
            0x7f0303b9,
            0x7f0303ed,
            0x7f0303f5,
            0x7f030423,
            0x7f030424,
            0x7f030425,
            0x7f030426,
            0x7f030427,
            0x7f030428,
            0x7f030429,
            0x7f030443,
            0x7f030444,
            0x7f030445
        };
        // Three values, all named: INDEX_0 reads 0x1010034, INDEX_1 and INDEX_2 read 0x7f0301d6
        // and 0x7f0301d7.
        STYLEABLE_133 = new int[]{
            0x1010034,
            0x7f0301d6,
            0x7f0301d7
        };
        // 30 values with no index constants; it shares 0x7f03013d to 0x7f030142 and several later
        // values with STYLEABLE_1.
        STYLEABLE_134 = new int[]{
            0x10100af,
            0x1010140,
            0x7f030090,
            0x7f0300e9,
            0x7f0300ea,
            0x7f03013d,
            0x7f03013e,
            0x7f03013f,
            0x7f030140,
            0x7f030141,
            0x7f030142,
            0x7f0302fb,
            0x7f0302fd,
            0x7f030332,
            0x7f03033a,
            0x7f03037a,
            0x7f03037b,
            0x7f0303b5,
            0x7f03043e,
            0x7f030440,
            0x7f030441,
            0x7f0304c7,
            0x7f0304cb,
            0x7f0304cc,
            0x7f0304cd,
            0x7f0304ce,
            0x7f0304cf,
            0x7f0304d0,
            0x7f0304d2,
            0x7f0304d3
        };
        // Eight values, all named; positions 0 to 6 hold values from the 0x0101 range.
        STYLEABLE_135 = new int[]{
            0x1010034,
            0x1010098,
            0x10100d5,
            0x10100f6,
            0x101013f,
            0x1010140,
            0x101014f,
            0x7f030052
        };
        // Twelve values: nine consecutive, 0x1010320 to 0x1010328, then 0x10103fa, 0x1010440 and
        // 0x7f0304ef.
        STYLEABLE_136 = new int[]{
            0x1010320,
            0x1010321,
            0x1010322,
            0x1010323,
            0x1010324,
            0x1010325,
            0x1010326,
            0x1010327,
            0x1010328,
            0x10103fa,
            0x1010440,
            0x7f0304ef
        };
        // Eleven values, with no index constants.
        STYLEABLE_137 = new int[]{
            0x10100d0,
            0x7f030048,
            0x7f030136,
            0x7f030137,
            0x7f0301c3,
            0x7f03029e,
            0x7f03036f,
            0x7f0303a0,
            0x7f030421,
            0x7f0304f0,
            0x7f0304f2
        };
        // Five values; 0x7f0303cf to 0x7f0303d2 at positions 1 to 4 are consecutive.
        STYLEABLE_138 = new int[]{
            0x7f03013a,
            0x7f0303cf,
            0x7f0303d0,
            0x7f0303d1,
            0x7f0303d2
        };
        // Five values, with no index constants.
        STYLEABLE_139 = new int[]{
            0x1010000,
            0x10100da,
            0x7f030392,
            0x7f030395,
            0x7f0304ae
        };
        // Three values, with no index constants.
        STYLEABLE_140 = new int[]{
            0x10100d4,
            0x7f030052,
            0x7f030053
        };
        // One value, with no index constant.
        STYLEABLE_141 = new int[]{
            0x10100c4
        };
        // Three values; the last array assigned before the index constants begin.
        STYLEABLE_142 = new int[]{
            0x10100d0,
            0x10100f2,
            0x10100f3
        };
        // Each index constant is set to the number in its own name, and each is below the length
        // of the array it belongs to, here 0 to 21 for STYLEABLE_20's 22 elements. Nothing checks
        // this at run time: if STYLEABLE_20 lost an element, STYLEABLE_20[STYLEABLE_20_INDEX_21]
        // would throw ArrayIndexOutOfBoundsException.
        STYLEABLE_20_INDEX_0 = 0;
        STYLEABLE_20_INDEX_1 = 1;
        STYLEABLE_20_INDEX_2 = 2;
        STYLEABLE_20_INDEX_3 = 3;
        STYLEABLE_20_INDEX_4 = 4;
        STYLEABLE_20_INDEX_5 = 5;
        STYLEABLE_20_INDEX_6 = 6;
        STYLEABLE_20_INDEX_7 = 7;
        STYLEABLE_20_INDEX_8 = 8;
        STYLEABLE_20_INDEX_9 = 9;
        STYLEABLE_20_INDEX_10 = 10;
        STYLEABLE_20_INDEX_11 = 11;
        STYLEABLE_20_INDEX_12 = 12;
        STYLEABLE_20_INDEX_13 = 13;
        STYLEABLE_20_INDEX_14 = 14;
        STYLEABLE_20_INDEX_15 = 15;
        STYLEABLE_20_INDEX_16 = 16;
        STYLEABLE_20_INDEX_17 = 17;
        STYLEABLE_20_INDEX_18 = 18;
        STYLEABLE_20_INDEX_19 = 19;
        STYLEABLE_20_INDEX_20 = 20;
        STYLEABLE_20_INDEX_21 = 21;
        // STYLEABLE_24's indexes are assigned in the same order as they are declared.
        STYLEABLE_24_INDEX_0 = 0;
        STYLEABLE_24_INDEX_1 = 1;
        STYLEABLE_24_INDEX_2 = 2;
        STYLEABLE_24_INDEX_3 = 3;
        STYLEABLE_24_INDEX_4 = 4;
        STYLEABLE_24_INDEX_5 = 5;
        STYLEABLE_24_INDEX_6 = 6;
        STYLEABLE_24_INDEX_7 = 7;
        STYLEABLE_24_INDEX_8 = 8;
        STYLEABLE_24_INDEX_9 = 9;
        STYLEABLE_24_INDEX_10 = 10;
        STYLEABLE_24_INDEX_11 = 11;
        STYLEABLE_24_INDEX_12 = 12;
        STYLEABLE_24_INDEX_13 = 13;
        STYLEABLE_24_INDEX_14 = 14;
        STYLEABLE_24_INDEX_15 = 15;
        STYLEABLE_24_INDEX_16 = 16;
        STYLEABLE_24_INDEX_17 = 17;
        STYLEABLE_24_INDEX_18 = 18;
        STYLEABLE_24_INDEX_19 = 19;
        STYLEABLE_24_INDEX_20 = 20;
        STYLEABLE_24_INDEX_21 = 21;
        // Assigned 23 directly after INDEX_21 = 21; no statement assigns 22, which matches the
        // declarations.
        STYLEABLE_24_INDEX_23 = 23;
        // The only STYLEABLE_27 index, pointing at its fourth element.
        STYLEABLE_27_INDEX_3 = 3;
        // STYLEABLE_29's indexes start at 0 and 1 and then resume at 3.
        STYLEABLE_29_INDEX_0 = 0;
        STYLEABLE_29_INDEX_1 = 1;
        STYLEABLE_29_INDEX_3 = 3;
        STYLEABLE_29_INDEX_4 = 4;
        STYLEABLE_29_INDEX_5 = 5;
        STYLEABLE_29_INDEX_6 = 6;
        STYLEABLE_29_INDEX_7 = 7;
        STYLEABLE_29_INDEX_8 = 8;
        STYLEABLE_29_INDEX_9 = 9;
        STYLEABLE_29_INDEX_10 = 10;
        STYLEABLE_29_INDEX_11 = 11;
        STYLEABLE_29_INDEX_12 = 12;
        STYLEABLE_29_INDEX_13 = 13;
        STYLEABLE_29_INDEX_14 = 14;
        STYLEABLE_29_INDEX_15 = 15;
        STYLEABLE_29_INDEX_16 = 16;
        STYLEABLE_29_INDEX_17 = 17;
        STYLEABLE_29_INDEX_18 = 18;
        STYLEABLE_29_INDEX_19 = 19;
        STYLEABLE_29_INDEX_20 = 20;
        STYLEABLE_29_INDEX_21 = 21;
        STYLEABLE_29_INDEX_22 = 22;
        STYLEABLE_29_INDEX_23 = 23;
        STYLEABLE_29_INDEX_24 = 24;
        STYLEABLE_29_INDEX_25 = 25;
        STYLEABLE_29_INDEX_26 = 26;
        STYLEABLE_29_INDEX_27 = 27;
        STYLEABLE_29_INDEX_28 = 28;
        STYLEABLE_29_INDEX_29 = 29;
        STYLEABLE_29_INDEX_30 = 30;
        STYLEABLE_29_INDEX_31 = 31;
        STYLEABLE_29_INDEX_32 = 32;
        STYLEABLE_29_INDEX_33 = 33;
        STYLEABLE_29_INDEX_34 = 34;
        STYLEABLE_29_INDEX_35 = 35;
        STYLEABLE_29_INDEX_36 = 36;
        STYLEABLE_29_INDEX_37 = 37;
        // After INDEX_37 = 37 the next value assigned is 39; the last, INDEX_41 = 41, is the
        // highest valid subscript of the 42-element array.
        STYLEABLE_29_INDEX_39 = 39;
        STYLEABLE_29_INDEX_40 = 40;
        STYLEABLE_29_INDEX_41 = 41;
        // Two-element and three-element arrays get every index from 0 up.
        STYLEABLE_32_INDEX_0 = 0;
        STYLEABLE_32_INDEX_1 = 1;
        STYLEABLE_33_INDEX_0 = 0;
        STYLEABLE_33_INDEX_1 = 1;
        STYLEABLE_33_INDEX_2 = 2;
        // INDEX_0 values for STYLEABLE_48 and STYLEABLE_50 both read 0x7f030067.
        STYLEABLE_48_INDEX_0 = 0;
        STYLEABLE_48_INDEX_1 = 1;
        STYLEABLE_50_INDEX_0 = 0;
        STYLEABLE_54_INDEX_0 = 0;
        STYLEABLE_54_INDEX_1 = 1;
        STYLEABLE_54_INDEX_2 = 2;
        // Each of STYLEABLE_71's four positions is assigned its own number.
        STYLEABLE_71_INDEX_0 = 0;
        STYLEABLE_71_INDEX_1 = 1;
        STYLEABLE_71_INDEX_2 = 2;
        STYLEABLE_71_INDEX_3 = 3;
        STYLEABLE_73_INDEX_0 = 0;
        STYLEABLE_73_INDEX_1 = 1;
        STYLEABLE_73_INDEX_2 = 2;
        STYLEABLE_73_INDEX_3 = 3;
        STYLEABLE_73_INDEX_4 = 4;
        STYLEABLE_73_INDEX_5 = 5;
        // STYLEABLE_74's sequence runs 0 to 16 here before jumping to 19.
        STYLEABLE_74_INDEX_0 = 0;
        STYLEABLE_74_INDEX_1 = 1;
        STYLEABLE_74_INDEX_2 = 2;
        STYLEABLE_74_INDEX_3 = 3;
        STYLEABLE_74_INDEX_4 = 4;
        STYLEABLE_74_INDEX_5 = 5;
        STYLEABLE_74_INDEX_6 = 6;
        STYLEABLE_74_INDEX_7 = 7;
        STYLEABLE_74_INDEX_8 = 8;
        STYLEABLE_74_INDEX_9 = 9;
        STYLEABLE_74_INDEX_10 = 10;
        STYLEABLE_74_INDEX_11 = 11;
        STYLEABLE_74_INDEX_12 = 12;
        STYLEABLE_74_INDEX_13 = 13;
        STYLEABLE_74_INDEX_14 = 14;
        STYLEABLE_74_INDEX_15 = 15;
        STYLEABLE_74_INDEX_16 = 16;
        // Values 19, 20 and 21 follow 16 directly; 21 is the last valid subscript of the
        // 22-element array.
        STYLEABLE_74_INDEX_19 = 19;
        STYLEABLE_74_INDEX_20 = 20;
        STYLEABLE_74_INDEX_21 = 21;
        STYLEABLE_75_INDEX_0 = 0;
        STYLEABLE_75_INDEX_1 = 1;
        STYLEABLE_75_INDEX_2 = 2;
        STYLEABLE_75_INDEX_3 = 3;
        // STYLEABLE_76's constants start at 1, not 0.
        STYLEABLE_76_INDEX_1 = 1;
        STYLEABLE_76_INDEX_2 = 2;
        STYLEABLE_76_INDEX_3 = 3;
        STYLEABLE_76_INDEX_4 = 4;
        // The sequence jumps from 4 to 6 here, matching the unnamed position 5.
        STYLEABLE_76_INDEX_6 = 6;
        STYLEABLE_76_INDEX_7 = 7;
        STYLEABLE_76_INDEX_8 = 8;
        STYLEABLE_76_INDEX_9 = 9;
        STYLEABLE_77_INDEX_0 = 0;
        STYLEABLE_77_INDEX_1 = 1;
        STYLEABLE_77_INDEX_2 = 2;
        STYLEABLE_77_INDEX_3 = 3;
        STYLEABLE_77_INDEX_4 = 4;
        STYLEABLE_77_INDEX_5 = 5;
        STYLEABLE_77_INDEX_6 = 6;
        STYLEABLE_77_INDEX_7 = 7;
        STYLEABLE_77_INDEX_8 = 8;
        STYLEABLE_77_INDEX_9 = 9;
        // STYLEABLE_78's constants run 0 to 7 here and resume at 11.
        STYLEABLE_78_INDEX_0 = 0;
        STYLEABLE_78_INDEX_1 = 1;
        STYLEABLE_78_INDEX_2 = 2;
        STYLEABLE_78_INDEX_3 = 3;
        STYLEABLE_78_INDEX_4 = 4;
        STYLEABLE_78_INDEX_5 = 5;
        STYLEABLE_78_INDEX_6 = 6;
        STYLEABLE_78_INDEX_7 = 7;
        // 11 and 12 are the last two positions of the 13-element array.
        STYLEABLE_78_INDEX_11 = 11;
        STYLEABLE_78_INDEX_12 = 12;
        STYLEABLE_79_INDEX_0 = 0;
        STYLEABLE_79_INDEX_1 = 1;
        STYLEABLE_79_INDEX_2 = 2;
        STYLEABLE_79_INDEX_3 = 3;
        STYLEABLE_79_INDEX_4 = 4;
        // 6 follows 4 directly for STYLEABLE_79; no statement assigns 5.
        STYLEABLE_79_INDEX_6 = 6;
        STYLEABLE_79_INDEX_7 = 7;
        STYLEABLE_79_INDEX_8 = 8;
        STYLEABLE_79_INDEX_9 = 9;
        STYLEABLE_79_INDEX_10 = 10;
        // STYLEABLE_82 and STYLEABLE_83 get 0 and 1 each.
        STYLEABLE_82_INDEX_0 = 0;
        STYLEABLE_82_INDEX_1 = 1;
        STYLEABLE_83_INDEX_0 = 0;
        STYLEABLE_83_INDEX_1 = 1;
        // STYLEABLE_85 and STYLEABLE_86 get 0, 1 and 2 each.
        STYLEABLE_85_INDEX_0 = 0;
        STYLEABLE_85_INDEX_1 = 1;
        STYLEABLE_85_INDEX_2 = 2;
        STYLEABLE_86_INDEX_0 = 0;
        STYLEABLE_86_INDEX_1 = 1;
        STYLEABLE_86_INDEX_2 = 2;
        STYLEABLE_88_INDEX_0 = 0;
        STYLEABLE_88_INDEX_1 = 1;
        STYLEABLE_88_INDEX_2 = 2;
        STYLEABLE_88_INDEX_3 = 3;
        STYLEABLE_88_INDEX_4 = 4;
        // Single-element and two-element arrays get every index from 0 up.
        STYLEABLE_107_INDEX_0 = 0;
        STYLEABLE_108_INDEX_0 = 0;
        STYLEABLE_108_INDEX_1 = 1;
        STYLEABLE_112_INDEX_0 = 0;
        // STYLEABLE_115 gets 0 through 9, matching its ten elements.
        STYLEABLE_115_INDEX_0 = 0;
        STYLEABLE_115_INDEX_1 = 1;
        STYLEABLE_115_INDEX_2 = 2;
        STYLEABLE_115_INDEX_3 = 3;
        STYLEABLE_115_INDEX_4 = 4;
        STYLEABLE_115_INDEX_5 = 5;
        STYLEABLE_115_INDEX_6 = 6;
        STYLEABLE_115_INDEX_7 = 7;
        STYLEABLE_115_INDEX_8 = 8;
        STYLEABLE_115_INDEX_9 = 9;
        // STYLEABLE_117's constants start at 2 and stop at 6, inside its eight elements.
        STYLEABLE_117_INDEX_2 = 2;
        STYLEABLE_117_INDEX_3 = 3;
        STYLEABLE_117_INDEX_4 = 4;
        STYLEABLE_117_INDEX_5 = 5;
        STYLEABLE_117_INDEX_6 = 6;
        // STYLEABLE_118 gets 0, then resumes at 2 and runs through 24.
        STYLEABLE_118_INDEX_0 = 0;
        STYLEABLE_118_INDEX_2 = 2;
        STYLEABLE_118_INDEX_3 = 3;
        STYLEABLE_118_INDEX_4 = 4;
        STYLEABLE_118_INDEX_5 = 5;
        STYLEABLE_118_INDEX_6 = 6;
        STYLEABLE_118_INDEX_7 = 7;
        STYLEABLE_118_INDEX_8 = 8;
        STYLEABLE_118_INDEX_9 = 9;
        STYLEABLE_118_INDEX_10 = 10;
        STYLEABLE_118_INDEX_11 = 11;
        STYLEABLE_118_INDEX_12 = 12;
        STYLEABLE_118_INDEX_13 = 13;
        STYLEABLE_118_INDEX_14 = 14;
        STYLEABLE_118_INDEX_15 = 15;
        STYLEABLE_118_INDEX_16 = 16;
        STYLEABLE_118_INDEX_17 = 17;
        STYLEABLE_118_INDEX_18 = 18;
        STYLEABLE_118_INDEX_19 = 19;
        STYLEABLE_118_INDEX_20 = 20;
        STYLEABLE_118_INDEX_21 = 21;
        STYLEABLE_118_INDEX_22 = 22;
        STYLEABLE_118_INDEX_23 = 23;
        STYLEABLE_118_INDEX_24 = 24;
        // STYLEABLE_120 gets 0 through 9, matching its ten elements.
        STYLEABLE_120_INDEX_0 = 0;
        STYLEABLE_120_INDEX_1 = 1;
        STYLEABLE_120_INDEX_2 = 2;
        STYLEABLE_120_INDEX_3 = 3;
        STYLEABLE_120_INDEX_4 = 4;
        STYLEABLE_120_INDEX_5 = 5;
        STYLEABLE_120_INDEX_6 = 6;
        STYLEABLE_120_INDEX_7 = 7;
        STYLEABLE_120_INDEX_8 = 8;
        STYLEABLE_120_INDEX_9 = 9;
        // STYLEABLE_129 gets 0 through 26, matching its 27 elements.
        STYLEABLE_129_INDEX_0 = 0;
        STYLEABLE_129_INDEX_1 = 1;
        STYLEABLE_129_INDEX_2 = 2;
        STYLEABLE_129_INDEX_3 = 3;
        STYLEABLE_129_INDEX_4 = 4;
        STYLEABLE_129_INDEX_5 = 5;
        STYLEABLE_129_INDEX_6 = 6;
        STYLEABLE_129_INDEX_7 = 7;
        STYLEABLE_129_INDEX_8 = 8;
        STYLEABLE_129_INDEX_9 = 9;
        STYLEABLE_129_INDEX_10 = 10;
        STYLEABLE_129_INDEX_11 = 11;
        STYLEABLE_129_INDEX_12 = 12;
        STYLEABLE_129_INDEX_13 = 13;
        STYLEABLE_129_INDEX_14 = 14;
        STYLEABLE_129_INDEX_15 = 15;
        STYLEABLE_129_INDEX_16 = 16;
        STYLEABLE_129_INDEX_17 = 17;
        STYLEABLE_129_INDEX_18 = 18;
        STYLEABLE_129_INDEX_19 = 19;
        STYLEABLE_129_INDEX_20 = 20;
        STYLEABLE_129_INDEX_21 = 21;
        STYLEABLE_129_INDEX_22 = 22;
        STYLEABLE_129_INDEX_23 = 23;
        STYLEABLE_129_INDEX_24 = 24;
        STYLEABLE_129_INDEX_25 = 25;
        STYLEABLE_129_INDEX_26 = 26;
        // STYLEABLE_130 gets 0 through 10 in sequence.
        STYLEABLE_130_INDEX_0 = 0;
        STYLEABLE_130_INDEX_1 = 1;
        STYLEABLE_130_INDEX_2 = 2;
        STYLEABLE_130_INDEX_3 = 3;
        STYLEABLE_130_INDEX_4 = 4;
        STYLEABLE_130_INDEX_5 = 5;
        STYLEABLE_130_INDEX_6 = 6;
        STYLEABLE_130_INDEX_7 = 7;
        STYLEABLE_130_INDEX_8 = 8;
        STYLEABLE_130_INDEX_9 = 9;
        STYLEABLE_130_INDEX_10 = 10;
        // After 10 only the even values 12 and 14 are assigned, leaving 11, 13 and 15 of the 16
        // positions without a constant.
        STYLEABLE_130_INDEX_12 = 12;
        STYLEABLE_130_INDEX_14 = 14;
        // STYLEABLE_131 has one element, so 0 is its only valid subscript.
        STYLEABLE_131_INDEX_0 = 0;
        // STYLEABLE_132 gets 0 through 59 in sequence.
        STYLEABLE_132_INDEX_0 = 0;
        STYLEABLE_132_INDEX_1 = 1;
        STYLEABLE_132_INDEX_2 = 2;
        STYLEABLE_132_INDEX_3 = 3;
        STYLEABLE_132_INDEX_4 = 4;
        STYLEABLE_132_INDEX_5 = 5;
        STYLEABLE_132_INDEX_6 = 6;
        STYLEABLE_132_INDEX_7 = 7;
        STYLEABLE_132_INDEX_8 = 8;
        STYLEABLE_132_INDEX_9 = 9;
        STYLEABLE_132_INDEX_10 = 10;
        STYLEABLE_132_INDEX_11 = 11;
        STYLEABLE_132_INDEX_12 = 12;
        STYLEABLE_132_INDEX_13 = 13;
        STYLEABLE_132_INDEX_14 = 14;
        STYLEABLE_132_INDEX_15 = 15;
        STYLEABLE_132_INDEX_16 = 16;
        STYLEABLE_132_INDEX_17 = 17;
        STYLEABLE_132_INDEX_18 = 18;
        STYLEABLE_132_INDEX_19 = 19;
        STYLEABLE_132_INDEX_20 = 20;
        STYLEABLE_132_INDEX_21 = 21;
        STYLEABLE_132_INDEX_22 = 22;
        STYLEABLE_132_INDEX_23 = 23;
        STYLEABLE_132_INDEX_24 = 24;
        STYLEABLE_132_INDEX_25 = 25;
        STYLEABLE_132_INDEX_26 = 26;
        STYLEABLE_132_INDEX_27 = 27;
        STYLEABLE_132_INDEX_28 = 28;
        STYLEABLE_132_INDEX_29 = 29;
        STYLEABLE_132_INDEX_30 = 30;
        STYLEABLE_132_INDEX_31 = 31;
        STYLEABLE_132_INDEX_32 = 32;
        STYLEABLE_132_INDEX_33 = 33;
        STYLEABLE_132_INDEX_34 = 34;
        STYLEABLE_132_INDEX_35 = 35;
        STYLEABLE_132_INDEX_36 = 36;
        STYLEABLE_132_INDEX_37 = 37;
        STYLEABLE_132_INDEX_38 = 38;
        STYLEABLE_132_INDEX_39 = 39;
        STYLEABLE_132_INDEX_40 = 40;
        STYLEABLE_132_INDEX_41 = 41;
        STYLEABLE_132_INDEX_42 = 42;
        STYLEABLE_132_INDEX_43 = 43;
        STYLEABLE_132_INDEX_44 = 44;
        STYLEABLE_132_INDEX_45 = 45;
        STYLEABLE_132_INDEX_46 = 46;
        STYLEABLE_132_INDEX_47 = 47;
        STYLEABLE_132_INDEX_48 = 48;
        STYLEABLE_132_INDEX_49 = 49;
        STYLEABLE_132_INDEX_50 = 50;
        STYLEABLE_132_INDEX_51 = 51;
        STYLEABLE_132_INDEX_52 = 52;
        STYLEABLE_132_INDEX_53 = 53;
        STYLEABLE_132_INDEX_54 = 54;
        STYLEABLE_132_INDEX_55 = 55;
        STYLEABLE_132_INDEX_56 = 56;
        STYLEABLE_132_INDEX_57 = 57;
        STYLEABLE_132_INDEX_58 = 58;
        STYLEABLE_132_INDEX_59 = 59;
        // Assignment resumes at 62 after 59, and runs to 71, the last valid subscript of the
        // 72-element array.
        STYLEABLE_132_INDEX_62 = 62;
        STYLEABLE_132_INDEX_63 = 63;
        STYLEABLE_132_INDEX_64 = 64;
        STYLEABLE_132_INDEX_65 = 65;
        STYLEABLE_132_INDEX_66 = 66;
        STYLEABLE_132_INDEX_67 = 67;
        STYLEABLE_132_INDEX_68 = 68;
        STYLEABLE_132_INDEX_69 = 69;
        STYLEABLE_132_INDEX_70 = 70;
        STYLEABLE_132_INDEX_71 = 71;
        // STYLEABLE_133 gets 0, 1 and 2, matching its three elements.
        STYLEABLE_133_INDEX_0 = 0;
        STYLEABLE_133_INDEX_1 = 1;
        STYLEABLE_133_INDEX_2 = 2;
        // STYLEABLE_135 gets 0 through 7, the last assignments in the block.
        STYLEABLE_135_INDEX_0 = 0;
        STYLEABLE_135_INDEX_1 = 1;
        STYLEABLE_135_INDEX_2 = 2;
        STYLEABLE_135_INDEX_3 = 3;
        STYLEABLE_135_INDEX_4 = 4;
        STYLEABLE_135_INDEX_5 = 5;
        STYLEABLE_135_INDEX_6 = 6;
        STYLEABLE_135_INDEX_7 = 7;
    }
}
