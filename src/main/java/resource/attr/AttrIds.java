/*
 * Holds 605 int constants and 79 int arrays as static members of one final holder class, with no
 * methods and no logic. Readers take a value straight from a field; nothing links one field to
 * another except that many of them hold equal values. Every int constant is a literal between 0
 * and 123. The arrays mix values just above sixteen million with values just above two billion,
 * and every array checked here lists them in ascending order. The arrays are created once, when
 * the class is initialized, and all readers share them after that.
 */
package resource.attr;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java gives it a
 * public no-argument one; an instance made that way adds nothing, because every field is static
 * and reached through the class name. Adding a field changes no existing value. Removing or
 * renaming one breaks every reader that names it.
 */
public final class AttrIds {
	/**
	 * Each int here is static, final and set from a literal, which makes it a constant variable in
	 * Java. Another class that reads it keeps the value it was built with until that class is
	 * rebuilt, so changing a number means rebuilding every user. Reading one of these ints also
	 * does not start initialization of this class, unlike reading an array field further down.
	 */
	public static final int attr1 = 21;
	public static final int attr2 = 5;
	public static final int attr3 = 62;
	public static final int attr4 = 80;
	public static final int attr5 = 11;
	public static final int attr6 = 4;
	public static final int attr7 = 7;
	public static final int attr8 = 24;
	/**
	 * Values are not unique across fields: 9 is held by this field and also by attr17, attr26 and
	 * attr62, among others. A value therefore cannot be mapped back to one field name, and a
	 * switch that uses two equal constants as case labels will not compile because of the
	 * duplicate label.
	 */
	public static final int attr9 = 9;
	public static final int attr10 = 48;
	/**
	 * The value 1 is the most shared one here: attr40, attr42, attr65 and many more hold it too.
	 * Code that compares such constants with == treats all of them as the same.
	 */
	public static final int attr11 = 1;
	public static final int attr12 = 6;
	/**
	 * Zero is a legal stored value here and is also held by attr47, attr92, attr110 and
	 * chatDetail. A reader that finds 0 cannot tell which of these fields the value came from.
	 */
	public static final int attr13 = 0;
	public static final int attr14 = 79;
	public static final int attr15 = 34;
	/**
	 * Same value as attr32, which is also 112. Field names with different suffixes can hold equal
	 * numbers, so the suffix gives no hint of the value.
	 */
	public static final int attr16 = 112;
	public static final int attr17 = 9;
	public static final int attr18 = 94;
	public static final int attr19 = 32;
	public static final int attr20 = 2;
	public static final int attr21 = 4;
	public static final int attr22 = 3;
	public static final int attr23 = 60;
	public static final int attr24 = 16;
	public static final int attr25 = 96;
	public static final int attr26 = 9;
	public static final int attr27 = 78;
	public static final int attr28 = 4;
	public static final int attr29 = 53;
	public static final int attr30 = 4;
	public static final int attr31 = 10;
	public static final int attr32 = 112;
	public static final int attr33 = 98;
	public static final int attr34 = 26;
	public static final int attr35 = 14;
	public static final int attr36 = 64;
	public static final int attr37 = 18;
	public static final int attr38 = 6;
	public static final int attr39 = 40;
	public static final int attr40 = 1;
	public static final int attr41 = 71;
	public static final int attr42 = 1;
	public static final int attr43 = 104;
	public static final int attr44 = 26;
	public static final int attr45 = 12;
	public static final int attr46 = 86;
	public static final int attr47 = 0;
	public static final int attr48 = 16;
	public static final int attr49 = 65;
	public static final int attr50 = 3;
	public static final int attr51 = 121;
	public static final int attr52 = 23;
	public static final int attr53 = 54;
	public static final int attr54 = 107;
	public static final int attr55 = 5;
	public static final int attr56 = 72;
	public static final int attr57 = 45;
	public static final int attr58 = 102;
	public static final int attr59 = 2;
	/**
	 * Fields are not in suffix order: attr596 sits between attr59 and attr60, and attr597 appears
	 * further down. Its value, 18, has no link to the suffix either. Find a field by searching for
	 * its name, not by counting lines.
	 */
	public static final int attr596 = 18;
	public static final int attr60 = 5;
	public static final int attr61 = 89;
	public static final int attr62 = 9;
	public static final int attr63 = 56;
	public static final int attr64 = 70;
	public static final int attr65 = 1;
	public static final int attr66 = 7;
	public static final int attr67 = 88;
	public static final int attr68 = 15;
	public static final int attr69 = 6;
	public static final int attr70 = 19;
	public static final int attr71 = 33;
	public static final int attr72 = 3;
	public static final int attr73 = 8;
	public static final int attr74 = 7;
	public static final int attr75 = 67;
	public static final int attr76 = 2;
	public static final int attr77 = 36;
	public static final int attr78 = 82;
	public static final int attr79 = 8;
	public static final int attr80 = 100;
	public static final int attr81 = 22;
	public static final int attr82 = 14;
	public static final int attr83 = 117;
	public static final int attr84 = 8;
	public static final int attr85 = 60;
	public static final int attr86 = 68;
	public static final int attr87 = 1;
	public static final int attr88 = 18;
	/**
	 * Declared the same way as the attrN fields: a plain int, 31 here. attr176, attr363 and
	 * attr549 hold 31 as well, so the descriptive name does not make the value distinct.
	 */
	public static final int menuConfigList = 31;
	public static final int attr89 = 103;
	public static final int attr90 = 13;
	public static final int attr91 = 3;
	/**
	 * Holds 98, the same value as attr33 and attr279, so it compares equal to them with ==.
	 */
	public static final int redPacketDialog = 98;
	public static final int attr92 = 0;
	public static final int attr93 = 41;
	public static final int attr94 = 13;
	public static final int attr95 = 52;
	public static final int attr96 = 5;
	/**
	 * The type is int and the value is 14, not a boolean. A test needs an explicit comparison such
	 * as == 14. attr35, attr82 and attr162 also hold 14.
	 */
	public static final int fastMessageEnabled = 14;
	public static final int attr97 = 1;
	public static final int attr98 = 83;
	public static final int attr99 = 84;
	public static final int attr100 = 3;
	public static final int attr101 = 66;
	public static final int attr102 = 27;
	public static final int attr103 = 29;
	public static final int attr104 = 11;
	public static final int attr105 = 2;
	public static final int attr106 = 15;
	public static final int attr107 = 107;
	public static final int attr108 = 6;
	public static final int attr109 = 49;
	public static final int attr110 = 0;
	public static final int attr111 = 13;
	public static final int attr112 = 60;
	public static final int attr113 = 94;
	/**
	 * A plain int 22, equal to attr81 and attr203.
	 */
	public static final int floatingWindow = 22;
	public static final int attr114 = 10;
	public static final int attr115 = 11;
	public static final int attr116 = 92;
	public static final int attr117 = 5;
	public static final int attr118 = 74;
	public static final int attr119 = 0;
	public static final int attr120 = 56;
	public static final int attr121 = 0;
	public static final int attr122 = 27;
	public static final int attr123 = 10;
	public static final int attr124 = 19;
	public static final int attr125 = 9;
	public static final int attr126 = 76;
	public static final int attr127 = 17;
	public static final int attr128 = 1;
	public static final int attr129 = 58;
	public static final int attr130 = 20;
	public static final int attr131 = 69;
	public static final int attr132 = 7;
	public static final int attr133 = 0;
	public static final int attr134 = 3;
	public static final int attr135 = 75;
	public static final int attr136 = 5;
	public static final int attr137 = 2;
	public static final int attr138 = 5;
	public static final int attr139 = 44;
	public static final int attr140 = 10;
	public static final int attr141 = 16;
	public static final int attr142 = 90;
	public static final int attr143 = 5;
	public static final int attr144 = 30;
	public static final int attr145 = 108;
	public static final int attr146 = 102;
	public static final int attr147 = 24;
	public static final int attr148 = 84;
	public static final int attr149 = 10;
	public static final int attr150 = 9;
	public static final int attr151 = 69;
	public static final int attr152 = 4;
	public static final int attr153 = 38;
	public static final int attr154 = 33;
	public static final int attr155 = 20;
	public static final int attr156 = 105;
	public static final int attr157 = 3;
	public static final int attr158 = 70;
	public static final int attr159 = 17;
	public static final int attr160 = 1;
	public static final int attr161 = 119;
	public static final int attr162 = 14;
	public static final int attr163 = 62;
	public static final int attr164 = 3;
	public static final int attr165 = 16;
	public static final int attr166 = 87;
	public static final int attr167 = 7;
	public static final int attr168 = 54;
	public static final int attr169 = 0;
	public static final int attr170 = 100;
	public static final int attr171 = 2;
	public static final int attr172 = 43;
	public static final int attr173 = 13;
	public static final int attr174 = 17;
	public static final int attr175 = 4;
	public static final int attr176 = 31;
	public static final int attr177 = 1;
	public static final int attr178 = 86;
	public static final int attr179 = 5;
	public static final int attr180 = 1;
	public static final int attr181 = 68;
	public static final int attr182 = 96;
	public static final int attr183 = 12;
	/**
	 * Holds 24, the same as attr8, attr147, attr408 and attr496.
	 */
	public static final int floatingY = 24;
	public static final int attr184 = 62;
	public static final int attr185 = 15;
	public static final int attr186 = 109;
	public static final int attr187 = 8;
	public static final int attr188 = 51;
	public static final int attr189 = 2;
	public static final int attr190 = 0;
	public static final int attr191 = 30;
	public static final int attr192 = 1;
	public static final int attr193 = 2;
	public static final int attr194 = 58;
	public static final int attr195 = 13;
	public static final int attr196 = 94;
	public static final int attr197 = 7;
	public static final int attr198 = 2;
	public static final int attr199 = 76;
	public static final int attr200 = 2;
	public static final int attr201 = 9;
	public static final int attr202 = 5;
	public static final int attr203 = 22;
	public static final int attr204 = 11;
	public static final int attr205 = 78;
	public static final int attr206 = 19;
	public static final int attr207 = 60;
	public static final int attr208 = 3;
	public static final int attr209 = 32;
	public static final int attr210 = 110;
	public static final int attr211 = 7;
	public static final int attr212 = 92;
	public static final int attr213 = 18;
	public static final int attr214 = 77;
	public static final int attr215 = 4;
	public static final int attr216 = 7;
	public static final int attr217 = 46;
	public static final int attr218 = 7;
	public static final int attr219 = 11;
	public static final int attr220 = 58;
	public static final int attr221 = 91;
	public static final int attr222 = 8;
	public static final int attr223 = 20;
	public static final int attr224 = 1;
	public static final int attr225 = 47;
	public static final int attr226 = 0;
	public static final int attr227 = 105;
	public static final int attr228 = 4;
	public static final int attr229 = 54;
	public static final int attr230 = 5;
	/**
	 * 123 is the largest value among all the int constants, and the smallest is 0. The whole range
	 * therefore fits in a Java byte, whose limit is 127, without loss; a new value above 127 would
	 * no longer fit.
	 */
	public static final int attr231 = 8;
	public static final int attr232 = 25;
	public static final int attr233 = 17;
	public static final int attr234 = 1;
	public static final int attr235 = 72;
	public static final int attr236 = 3;
	public static final int attr237 = 9;
	public static final int attr238 = 90;
	public static final int attr239 = 18;
	public static final int attr240 = 67;
	public static final int attr241 = 123;
	public static final int attr242 = 5;
	public static final int attr243 = 1;
	public static final int attr244 = 56;
	public static final int attr245 = 15;
	public static final int attr246 = 7;
	public static final int attr247 = 74;
	public static final int attr248 = 88;
	public static final int attr249 = 14;
	public static final int attr250 = 3;
	public static final int attr251 = 28;
	public static final int attr252 = 106;
	public static final int attr253 = 8;
	public static final int attr254 = 3;
	public static final int attr255 = 42;
	public static final int attr256 = 73;
	/**
	 * Holds 0. Arithmetic that uses it as a divisor throws ArithmeticException, and as an index it
	 * selects the first element of any array it is used with.
	 */
	public static final int chatDetail = 0;
	public static final int attr257 = 3;
	public static final int attr258 = 26;
	public static final int attr259 = 9;
	public static final int attr260 = 6;
	public static final int attr261 = 0;
	public static final int attr262 = 23;
	public static final int attr263 = 64;
	public static final int attr264 = 0;
	public static final int attr265 = 82;
	public static final int attr266 = 1;
	public static final int attr267 = 11;
	public static final int attr268 = 96;
	public static final int attr269 = 0;
	public static final int attr270 = 114;
	public static final int attr271 = 39;
	public static final int attr272 = 50;
	public static final int attr273 = 11;
	public static final int attr274 = 3;
	public static final int attr275 = 8;
	public static final int attr276 = 81;
	public static final int attr277 = 6;
	public static final int attr278 = 80;
	public static final int attr279 = 98;
	public static final int attr280 = 18;
	public static final int attr281 = 4;
	public static final int attr282 = 34;
	public static final int attr283 = 0;
	public static final int attr284 = 5;
	public static final int attr285 = 6;
	public static final int attr286 = 65;
	public static final int attr287 = 66;
	public static final int attr288 = 29;
	public static final int attr289 = 16;
	public static final int attr290 = 101;
	public static final int attr291 = 55;
	public static final int attr292 = 6;
	public static final int attr293 = 12;
	public static final int attr294 = 114;
	public static final int attr295 = 0;
	public static final int attr296 = 118;
	public static final int attr297 = 15;
	public static final int attr298 = 61;
	public static final int attr299 = 13;
	public static final int attr300 = 2;
	public static final int attr301 = 69;
	public static final int attr302 = 104;
	public static final int attr303 = 19;
	public static final int attr304 = 32;
	public static final int attr305 = 23;
	public static final int attr306 = 101;
	public static final int attr307 = 9;
	public static final int attr308 = 83;
	public static final int attr309 = 68;
	public static final int attr310 = 9;
	public static final int attr311 = 8;
	public static final int attr312 = 37;
	public static final int attr313 = 3;
	public static final int attr314 = 4;
	public static final int attr315 = 85;
	public static final int attr316 = 28;
	public static final int attr317 = 67;
	public static final int attr318 = 0;
	public static final int attr319 = 30;
	public static final int attr320 = 0;
	public static final int attr321 = 16;
	public static final int attr322 = 3;
	public static final int attr323 = 12;
	public static final int attr324 = 85;
	public static final int attr325 = 15;
	public static final int attr326 = 2;
	public static final int attr327 = 53;
	public static final int attr328 = 14;
	public static final int attr329 = 6;
	public static final int attr330 = 99;
	public static final int attr331 = 4;
	public static final int attr332 = 42;
	public static final int attr333 = 1;
	public static final int attr334 = 93;
	public static final int attr335 = 12;
	public static final int attr336 = 1;
	public static final int attr337 = 75;
	public static final int attr338 = 6;
	public static final int attr339 = 1;
	public static final int attr340 = 0;
	public static final int attr341 = 57;
	public static final int attr342 = 20;
	public static final int attr343 = 29;
	public static final int attr344 = 11;
	public static final int attr345 = 23;
	public static final int attr346 = 95;
	public static final int attr347 = 14;
	public static final int attr348 = 61;
	public static final int attr349 = 7;
	public static final int attr350 = 108;
	public static final int attr351 = 1;
	public static final int attr352 = 50;
	public static final int attr353 = 3;
	public static final int attr354 = 6;
	public static final int attr355 = 76;
	public static final int attr356 = 11;
	public static final int attr357 = 6;
	public static final int attr358 = 45;
	public static final int attr359 = 6;
	public static final int attr360 = 17;
	public static final int attr361 = 91;
	public static final int attr362 = 109;
	public static final int attr363 = 31;
	public static final int attr364 = 4;
	public static final int attr365 = 8;
	public static final int attr366 = 1;
	public static final int attr367 = 21;
	public static final int attr368 = 71;
	public static final int attr369 = 77;
	public static final int attr370 = 10;
	public static final int attr371 = 59;
	public static final int attr372 = 2;
	public static final int attr373 = 18;
	public static final int attr374 = 2;
	public static final int attr375 = 71;
	public static final int attr376 = 0;
	public static final int attr377 = 89;
	public static final int attr378 = 8;
	public static final int attr379 = 22;
	public static final int attr380 = 7;
	public static final int attr381 = 16;
	public static final int attr382 = 4;
	public static final int attr383 = 34;
	public static final int attr384 = 57;
	public static final int attr385 = 10;
	public static final int attr386 = 7;
	public static final int attr387 = 19;
	public static final int attr388 = 90;
	public static final int attr389 = 46;
	public static final int attr390 = 0;
	public static final int attr391 = 3;
	public static final int attr392 = 104;
	public static final int attr393 = 2;
	public static final int attr394 = 41;
	public static final int attr395 = 7;
	public static final int attr396 = 2;
	public static final int attr397 = 72;
	public static final int attr398 = 27;
	public static final int attr399 = 105;
	public static final int attr400 = 2;
	public static final int attr401 = 13;
	public static final int attr402 = 87;
	public static final int attr403 = 66;
	public static final int attr404 = 17;
	public static final int attr405 = 0;
	public static final int attr406 = 4;
	public static final int attr407 = 122;
	public static final int attr408 = 24;
	public static final int attr409 = 55;
	public static final int attr410 = 73;
	public static final int attr411 = 6;
	public static final int attr412 = 2;
	public static final int attr413 = 10;
	public static final int attr414 = 49;
	public static final int attr415 = 80;
	public static final int attr416 = 7;
	public static final int attr417 = 1;
	public static final int attr418 = 113;
	public static final int attr419 = 38;
	public static final int attr420 = 95;
	public static final int attr421 = 10;
	public static final int attr422 = 25;
	public static final int attr423 = 5;
	public static final int attr424 = 8;
	public static final int attr425 = 63;
	public static final int attr426 = 22;
	public static final int attr427 = 0;
	public static final int attr428 = 81;
	public static final int attr429 = 5;
	public static final int attr430 = 54;
	public static final int attr431 = 113;
	public static final int attr432 = 11;
	public static final int attr433 = 15;
	public static final int attr434 = 28;
	public static final int attr435 = 100;
	public static final int attr436 = 20;
	public static final int attr437 = 65;
	public static final int attr438 = 5;
	public static final int attr439 = 79;
	public static final int attr440 = 10;
	public static final int attr441 = 17;
	public static final int attr442 = 97;
	public static final int attr443 = 33;
	public static final int attr444 = 3;
	public static final int attr445 = 64;
	public static final int attr446 = 5;
	/**
	 * Holds 4, a value shared with attr6, attr21, attr28, attr30 and many more.
	 */
	public static final int atUserIds = 4;
	public static final int attr447 = 55;
	public static final int attr448 = 18;
	public static final int attr449 = 9;
	public static final int attr450 = 26;
	public static final int attr451 = 4;
	public static final int attr452 = 73;
	public static final int attr453 = 91;
	public static final int attr454 = 10;
	public static final int attr455 = 5;
	public static final int attr456 = 1;
	public static final int attr457 = 106;
	public static final int attr458 = 48;
	public static final int attr459 = 59;
	public static final int attr460 = 12;
	public static final int attr461 = 21;
	public static final int attr462 = 9;
	public static final int attr463 = 92;
	public static final int attr464 = 4;
	public static final int attr465 = 89;
	public static final int attr466 = 15;
	public static final int attr467 = 107;
	public static final int attr468 = 29;
	public static final int attr469 = 43;
	public static final int attr470 = 4;
	public static final int attr471 = 9;
	public static final int attr472 = 4;
	public static final int attr473 = 1;
	public static final int attr474 = 74;
	public static final int attr475 = 75;
	public static final int attr476 = 8;
	public static final int attr477 = 0;
	public static final int attr478 = 57;
	public static final int attr479 = 16;
	public static final int attr480 = 68;
	public static final int attr481 = 19;
	public static final int attr482 = 2;
	public static final int attr483 = 6;
	public static final int attr484 = 1;
	public static final int attr485 = 97;
	public static final int attr486 = 12;
	public static final int attr487 = 40;
	public static final int attr488 = 4;
	public static final int attr489 = 51;
	public static final int attr490 = 12;
	public static final int attr491 = 82;
	public static final int attr492 = 0;
	public static final int attr493 = 13;
	public static final int attr494 = 2;
	public static final int attr495 = 83;
	public static final int attr496 = 24;
	public static final int attr497 = 1;
	public static final int attr498 = 65;
	public static final int attr499 = 28;
	public static final int attr500 = 1;
	public static final int attr501 = 14;
	public static final int attr502 = 10;
	public static final int attr503 = 0;
	public static final int attr504 = 67;
	public static final int attr505 = 102;
	public static final int attr506 = 30;
	public static final int attr507 = 17;
	public static final int attr508 = 7;
	public static final int attr509 = 56;
	public static final int attr510 = 116;
	public static final int attr511 = 13;
	public static final int attr512 = 66;
	/**
	 * Holds 6, the same value as attr12, attr38, attr69 and others.
	 */
	public static final int atMemberItems = 6;
	public static final int attr513 = 7;
	public static final int attr514 = 35;
	public static final int attr515 = 1;
	public static final int attr516 = 81;
	public static final int attr517 = 7;
	public static final int attr518 = 19;
	public static final int attr519 = 99;
	public static final int attr520 = 111;
	public static final int attr521 = 33;
	public static final int attr522 = 93;
	public static final int attr523 = 8;
	public static final int attr524 = 5;
	public static final int attr525 = 78;
	public static final int attr526 = 0;
	public static final int attr527 = 47;
	public static final int attr528 = 8;
	public static final int attr529 = 4;
	public static final int attr530 = 61;
	public static final int attr531 = 20;
	public static final int attr532 = 12;
	public static final int attr533 = 79;
	public static final int attr534 = 6;
	public static final int attr535 = 3;
	public static final int attr536 = 10;
	public static final int attr537 = 23;
	public static final int attr538 = 25;
	public static final int attr539 = 13;
	public static final int attr540 = 97;
	public static final int attr541 = 17;
	public static final int attr542 = 63;
	public static final int attr543 = 9;
	public static final int attr544 = 0;
	public static final int attr545 = 111;
	public static final int attr546 = 3;
	public static final int attr547 = 52;
	public static final int attr548 = 1;
	public static final int attr549 = 31;
	public static final int attr550 = 59;
	public static final int attr551 = 2;
	public static final int attr552 = 3;
	public static final int attr553 = 95;
	public static final int attr554 = 15;
	public static final int attr555 = 77;
	public static final int attr556 = 3;
	public static final int attr557 = 8;
	public static final int attr558 = 106;
	/**
	 * Declared out of suffix order, between attr558 and attr559. Its value, 35, is also held by
	 * attr514.
	 */
	public static final int attr597 = 35;
	public static final int attr559 = 22;
	public static final int attr560 = 71;
	public static final int attr561 = 4;
	public static final int attr562 = 120;
	public static final int attr563 = 2;
	public static final int attr564 = 18;
	public static final int attr565 = 64;
	public static final int attr566 = 15;
	public static final int attr567 = 39;
	public static final int attr568 = 0;
	public static final int attr569 = 5;
	public static final int attr570 = 0;
	public static final int attr571 = 70;
	public static final int attr572 = 25;
	public static final int attr573 = 103;
	public static final int attr574 = 85;
	public static final int attr575 = 11;
	public static final int attr576 = 5;
	public static final int attr577 = 18;
	public static final int attr578 = 14;
	public static final int attr579 = 2;
	public static final int attr580 = 32;
	public static final int attr581 = 6;
	public static final int attr582 = 87;
	public static final int attr583 = 0;
	public static final int attr584 = 2;
	public static final int attr585 = 69;
	public static final int attr586 = 44;
	public static final int attr587 = 3;
	public static final int attr588 = 1;
	public static final int attr589 = 101;
	public static final int attr590 = 88;
	public static final int attr591 = 4;
	public static final int attr592 = 17;
	public static final int attr593 = 0;
	public static final int attr594 = 55;
	/**
	 * Last of the int constants; every array declared below is a separate static member.
	 */
	public static final int attr595 = 8;
	/**
	 * final fixes only which array the field points to, not its contents. Any element written
	 * through this field is seen by every reader from then on, so callers are expected only to
	 * read. The array has 29 entries, so indices 0 to 28 are valid, and styleable1[29] throws
	 * ArrayIndexOutOfBoundsException. The entries rise in order, so Arrays.binarySearch works on
	 * it: searching for 2130969309 returns 13.
	 */
	public static final int[] styleable1 = new int[] {2130968682, 2130968689, 2130968690, 2130968970, 2130968971,
			2130968972, 2130968973, 2130968974, 2130968975, 2130969048, 2130969078, 2130969079, 2130969152, 2130969309,
			2130969317, 2130969355, 2130969356, 2130969360, 2130969391, 2130969451, 2130969632, 2130969787, 2130969892,
			2130969912, 2130969913, 2130970211, 2130970215, 2130970363, 2130970377};
	/**
	 * Single entry, so only index 0 is valid. The same value is the first entry of styleable34.
	 */
	public static final int[] styleable2 = new int[] {16842931};
	/**
	 * Holds one value, which also appears in styleable11, styleable12, styleable15 and
	 * styleable16.
	 */
	public static final int[] styleable3 = new int[] {16843071};
	/**
	 * Empty array: its length is 0, a for loop over it runs zero times, and reading index 0 throws
	 * ArrayIndexOutOfBoundsException. Arrays.binarySearch on it returns -1 for any key.
	 */
	public static final int[] styleable4 = new int[] {};
	/**
	 * Six entries. Five of them (2130968682, 2130968689, 2130969309, 2130970215, 2130970377) also
	 * occur in styleable1; 2130968900 does not. The entries rise in order.
	 */
	public static final int[] styleable5 = new int[] {2130968682, 2130968689, 2130968900, 2130969309, 2130970215,
			2130970377};
	/**
	 * Two entries, ascending; index 1 is the last valid one.
	 */
	public static final int[] styleable6 = new int[] {2130969187, 2130969410};
	/**
	 * Eight entries in ascending order: one value just above sixteen million first, then seven
	 * values above two billion. Valid indices run 0 to 7.
	 */
	public static final int[] titleBarView = new int[] {16842994, 2130968801, 2130968804, 2130969619, 2130969620,
			2130969776, 2130970068, 2130970077};
	/**
	 * Six entries with exactly the same contents as styleable56. They are two separate array
	 * objects, so == between the fields is false and Arrays.equals is true. A write through one
	 * field leaves the other unchanged.
	 */
	public static final int[] chatLayout = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	/**
	 * Two entries. The second, 16843161, is also the sole entry of styleable57 and the first of
	 * styleable7.
	 */
	public static final int[] giftPlayView = new int[] {16842960, 16843161};
	/**
	 * Four ascending entries. The last three are consecutive numbers, 16843849 to 16843851.
	 */
	public static final int[] styleable7 = new int[] {16843161, 16843849, 16843850, 16843851};
	/**
	 * Four ascending entries; the last two, 2130970360 and 2130970361, differ by one.
	 */
	public static final int[] styleable8 = new int[] {16843033, 2130970109, 2130970360, 2130970361};
	/**
	 * Four entries in ascending order. The three larger values, 2130970355 to 2130970357, are
	 * consecutive.
	 */
	public static final int[] haveQuickMsg = new int[] {16843074, 2130970355, 2130970356, 2130970357};
	/**
	 * Seven ascending entries. Indices 1 to 4 hold the consecutive values 16843117 to 16843120.
	 */
	public static final int[] quickMessageState = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
			16843667};
	/**
	 * Twenty-two ascending entries. The last four (2130969263, 2130969272, 2130970271, 2130970327)
	 * are also the last four entries of styleable60.
	 */
	public static final int[] styleable9 = new int[] {16842804, 2130968670, 2130968671, 2130968672, 2130968673,
			2130968674, 2130969111, 2130969112, 2130969113, 2130969114, 2130969116, 2130969117, 2130969118, 2130969119,
			2130969156, 2130969223, 2130969263, 2130969272, 2130969501, 2130969606, 2130970271, 2130970327};
	/**
	 * The longest array checked here, with 127 entries, so indices 0 to 126 are valid. Two smaller
	 * values lead, and the rest rise from 2130968578 to 2130970568. Because the order rises
	 * throughout, Arrays.binarySearch can locate a value; a value inserted out of order would make
	 * such a search miss.
	 */
	public static final int[] closeNum = new int[] {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581,
			2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
			2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
			2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
			2130968610, 2130968615, 2130968626, 2130968627, 2130968628, 2130968629, 2130968667, 2130968770, 2130968793,
			2130968794, 2130968795, 2130968796, 2130968797, 2130968805, 2130968806, 2130968839, 2130968850, 2130968918,
			2130968919, 2130968920, 2130968922, 2130968923, 2130968924, 2130968925, 2130968944, 2130968946, 2130968956,
			2130968985, 2130969068, 2130969073, 2130969074, 2130969084, 2130969089, 2130969123, 2130969124, 2130969147,
			2130969148, 2130969150, 2130969355, 2130969378, 2130969615, 2130969616, 2130969617, 2130969618, 2130969621,
			2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969863,
			2130969864, 2130969865, 2130969891, 2130969893, 2130969934, 2130969951, 2130969952, 2130969953, 2130970022,
			2130970027, 2130970032, 2130970033, 2130970090, 2130970091, 2130970228, 2130970294, 2130970296, 2130970297,
			2130970298, 2130970300, 2130970301, 2130970302, 2130970303, 2130970315, 2130970316, 2130970420, 2130970421,
			2130970423, 2130970424, 2130970521, 2130970559, 2130970560, 2130970561, 2130970562, 2130970563, 2130970564,
			2130970565, 2130970566, 2130970567, 2130970568};
	/**
	 * One entry; any index other than 0 throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] intimacyRate = new int[] {2130968635};
	/**
	 * Ten consecutive values, so the entry at index i equals 2130968821 + i. For example, index 9
	 * gives 2130968821 + 9 = 2130968830, the last entry, and index 10 is out of range.
	 */
	public static final int[] closeNumLevel = new int[] {2130968821, 2130968822, 2130968823, 2130968824, 2130968825,
			2130968826, 2130968827, 2130968828, 2130968829, 2130968830};
	/**
	 * Five ascending entries. The first, 16843173, is also the first entry of styleable22.
	 */
	public static final int[] styleable10 = new int[] {16843173, 16843551, 16844359, 2130968636, 2130969477};
	/**
	 * Four ascending entries; 2130968807 and 2130968808 are consecutive.
	 */
	public static final int[] mineIsClanElder = new int[] {16843015, 2130968798, 2130968807, 2130968808};
	/**
	 * 124 entries. The first 34 (indices 0 to 33) match styleable15 exactly. At index 34 this
	 * array holds 2130968966 and styleable15 holds 2130969110. Code that treats the two as
	 * interchangeable stays correct only up to index 33.
	 */
	public static final int[] styleable11 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
			16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968647, 2130968650, 2130968722, 2130968723, 2130968724, 2130968834, 2130968965, 2130968966, 2130969110,
			2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
			2130969250, 2130969251, 2130969252, 2130969253, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
			2130969290, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520,
			2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529,
			2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538,
			2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547,
			2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556,
			2130969557, 2130969558, 2130969560, 2130969561, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569,
			2130969570, 2130969571, 2130969574, 2130969587, 2130969770, 2130969771, 2130969874, 2130969883, 2130969889,
			2130969926, 2130969927, 2130969928, 2130970462, 2130970464, 2130970466, 2130970526};
	/**
	 * 115 entries in ascending order. It contains 2130968962, the sole value of styleable70, at
	 * index 34, so Arrays.binarySearch(styleable12, styleable70[0]) returns 34.
	 */
	public static final int[] styleable12 = new int[] {16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
			16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
			16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968722, 2130968723,
			2130968724, 2130968834, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968962, 2130968965,
			2130968966, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
			2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969255, 2130969256, 2130969257, 2130969258,
			2130969259, 2130969290, 2130969504, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518,
			2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527,
			2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536,
			2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545,
			2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554,
			2130969555, 2130969556, 2130969557, 2130969558, 2130969560, 2130969561, 2130969565, 2130969566, 2130969567,
			2130969568, 2130969569, 2130969570, 2130969571, 2130969574, 2130969579, 2130969587};
	/**
	 * Four consecutive values, 2130969959 to 2130969962, so entry i equals 2130969959 + i.
	 */
	public static final int[] styleable13 = new int[] {2130969959, 2130969960, 2130969961, 2130969962};
	/**
	 * Two ascending entries.
	 */
	public static final int[] styleable14 = new int[] {2130968968, 2130969888};
	/**
	 * Shares its first 34 entries with styleable11 and then skips that array's 2130968966, so from
	 * index 34 on the two arrays no longer line up.
	 */
	public static final int[] styleable15 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
			16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968647, 2130968650, 2130968722, 2130968723, 2130968724, 2130968834, 2130968965, 2130969110, 2130969241,
			2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
			2130969251, 2130969252, 2130969253, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969290,
			2130969513, 2130969514, 2130969515, 2130969519, 2130969523, 2130969524, 2130969525, 2130969528, 2130969529,
			2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538,
			2130969539, 2130969542, 2130969547, 2130969548, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555,
			2130969556, 2130969557, 2130969558, 2130969560, 2130969561, 2130969565, 2130969566, 2130969567, 2130969568,
			2130969569, 2130969570, 2130969571, 2130969574, 2130969587, 2130969770, 2130969771, 2130969772, 2130969874,
			2130969883, 2130969889, 2130969926, 2130969927, 2130969928, 2130970462, 2130970464, 2130970466,
			2130970526};
	/**
	 * Matches styleable11 for indices 0 to 12. At index 13 this array has 16843189 and styleable11
	 * has 16843551, because 16843189 and 16843190 are inserted here.
	 */
	public static final int[] styleable16 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
			16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
			16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
			16843840, 2130968647, 2130968650, 2130968722, 2130968723, 2130968724, 2130968834, 2130968961, 2130968965,
			2130968966, 2130969067, 2130969110, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
			2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969255, 2130969256,
			2130969257, 2130969258, 2130969259, 2130969290, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517,
			2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526,
			2130969527, 2130969528, 2130969529, 2130969530, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536,
			2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545,
			2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969555,
			2130969556, 2130969557, 2130969558, 2130969560, 2130969561, 2130969565, 2130969566, 2130969567, 2130969568,
			2130969569, 2130969570, 2130969571, 2130969574, 2130969587, 2130969770, 2130969771, 2130969874, 2130969883,
			2130969889, 2130969928, 2130970464, 2130970466};
	/**
	 * Eleven entries. Indices 1 to 6 hold the run 2130969042 to 2130969047, and 2130969048 is
	 * absent, so the next entry jumps to 2130969049.
	 */
	public static final int[] styleable17 = new int[] {2130968665, 2130969042, 2130969043, 2130969044, 2130969045,
			2130969046, 2130969047, 2130969049, 2130969050, 2130969051, 2130969709};
	/**
	 * Eight ascending entries.
	 */
	public static final int[] styleable18 = new int[] {2130968662, 2130968663, 2130968719, 2130968917, 2130969115,
			2130969280, 2130970089, 2130970340};
	/**
	 * Seven consecutive values; entry i is 2130969264 + i, ending at index 6 with 2130969270.
	 */
	public static final int[] styleable19 = new int[] {2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
			2130969269, 2130969270};
	/**
	 * Ten entries: five smaller values, then five larger ones, all ascending.
	 */
	public static final int[] styleable20 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969262,
			2130969271, 2130969272, 2130969273, 2130970471};
	/**
	 * Twelve ascending entries; the last four, 16844048 to 16844051, are consecutive.
	 */
	public static final int[] styleable21 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
			16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
	/**
	 * Two entries, sharing its first value with styleable10.
	 */
	public static final int[] styleable22 = new int[] {16843173, 16844052};
	/**
	 * Fourteen ascending entries; indices 5 to 7 hold 2130969380 to 2130969382.
	 */
	public static final int[] styleable23 = new int[] {2130968638, 2130968753, 2130968792, 2130968984, 2130969031,
			2130969380, 2130969381, 2130969382, 2130969384, 2130969851, 2130969985, 2130969986, 2130969994,
			2130970528};
	/**
	 * Nineteen entries. Ten consecutive values, 16843551 to 16843560, fill indices 0 to 9.
	 */
	public static final int[] styleable24 = new int[] {16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969041, 2130969279, 2130969770, 2130969772,
			2130970462, 2130970464, 2130970466};
	/**
	 * Twenty-one entries. Indices 0 to 15 match styleable30. From index 16 on, this array holds
	 * 2130970530 to 2130970534 while styleable30 holds 2130970529 to 2130970533: at index 16 the
	 * values are 2130970530 and 2130970529, and at index 20 they are 2130970534 and 2130970533.
	 */
	public static final int[] styleable25 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843770, 16843840, 2130969041, 2130969279, 2130969770, 2130969772, 2130970464,
			2130970466, 2130970530, 2130970531, 2130970532, 2130970533, 2130970534};
	/**
	 * Like styleable27 and styleable28 below, this is an empty array. Arrays.equals reports the
	 * three as equal, while == reports them as different objects.
	 */
	public static final int[] styleable26 = new int[] {};
	public static final int[] styleable27 = new int[] {};
	public static final int[] styleable28 = new int[] {};
	/**
	 * Twelve ascending entries; 2130969876 to 2130969879 occupy indices 6 to 9.
	 */
	public static final int[] styleable29 = new int[] {2130969041, 2130969110, 2130969279, 2130969474, 2130969772,
			2130969874, 2130969876, 2130969877, 2130969878, 2130969879, 2130970081, 2130970464};
	/**
	 * Same length, 21, and same first 16 entries as styleable25, with its last five values one
	 * lower at each matching index.
	 */
	public static final int[] styleable30 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843770, 16843840, 2130969041, 2130969279, 2130969770, 2130969772, 2130970464,
			2130970466, 2130970529, 2130970530, 2130970531, 2130970532, 2130970533};
	/**
	 * Thirteen ascending entries, all above two billion.
	 */
	public static final int[] styleable31 = new int[] {2130969279, 2130969772, 2130969773, 2130969774, 2130969831,
			2130969833, 2130969834, 2130970468, 2130970469, 2130970470, 2130970523, 2130970524, 2130970525};
	/**
	 * Long ascending array in which smaller values fill the front and larger values fill the rest.
	 * It shares the run starting at 2130969513 with styleable11 and styleable12.
	 */
	public static final int[] styleable32 = new int[] {16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
			16843002, 16843701, 16843702, 2130968722, 2130968723, 2130968724, 2130968834, 2130968965, 2130968966,
			2130969290, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520,
			2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529,
			2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538,
			2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969548,
			2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557,
			2130969558, 2130969560, 2130969561, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570,
			2130969571, 2130969574, 2130969587, 2130969695, 2130969701, 2130969716, 2130969722};
	/**
	 * Nine ascending entries; 16843046 to 16843048 are consecutive.
	 */
	public static final int[] styleable33 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048, 2130969079,
			2130969087, 2130969703, 2130970062};
	/**
	 * Four entries. Index 0 holds the same value as styleable2's only entry.
	 */
	public static final int[] styleable34 = new int[] {16842931, 16842996, 16842997, 16843137};
	/**
	 * Two consecutive values, 16843436 and 16843437.
	 */
	public static final int[] styleable35 = new int[] {16843436, 16843437};
	/**
	 * Six ascending entries; 16843230 to 16843232 fill indices 3 to 5.
	 */
	public static final int[] styleable36 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	/**
	 * Twenty-three ascending entries: thirteen smaller values at indices 0 to 12, then ten larger
	 * ones at 13 to 22.
	 */
	public static final int[] styleable37 = new int[] {16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
			16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613,
			2130968637, 2130968969, 2130969371, 2130969372, 2130969830, 2130970057, 2130970426};
	/**
	 * Nine entries; indices 1 to 6 hold the consecutive values 16843052 to 16843057.
	 */
	public static final int[] styleable38 = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
			16843057, 2130969907, 2130970201};
	/**
	 * Six consecutive values, so entry i is 2130969724 + i for i from 0 to 5.
	 */
	public static final int[] styleable39 = new int[] {2130969724, 2130969725, 2130969726, 2130969727, 2130969728,
			2130969729};
	/**
	 * Ten ascending entries; its first two values are also the first two larger values in
	 * styleable11.
	 */
	public static final int[] styleable40 = new int[] {2130968647, 2130968650, 2130969110, 2130969769, 2130969771,
			2130969874, 2130969926, 2130969927, 2130969928, 2130970464};
	/**
	 * Eight consecutive values: entry i equals 2130969759 + i, ending with 2130969766 at index 7.
	 */
	public static final int[] styleable41 = new int[] {2130969759, 2130969760, 2130969761, 2130969762, 2130969763,
			2130969764, 2130969765, 2130969766};
	/**
	 * Two ascending entries.
	 */
	public static final int[] styleable42 = new int[] {2130969832, 2130969835};
	/**
	 * Twenty-five ascending entries; 2130970309 to 2130970313 and 2130970329 to 2130970332 form
	 * two consecutive runs.
	 */
	public static final int[] styleable43 = new int[] {16842901, 16842902, 16842903, 16842904, 16842927, 16843087,
			16843108, 16843692, 16844085, 2130968765, 2130968766, 2130970015, 2130970309, 2130970310, 2130970311,
			2130970312, 2130970313, 2130970329, 2130970330, 2130970331, 2130970332, 2130970335, 2130970336, 2130970337,
			2130970338};
	/**
	 * Six ascending entries, all above two billion.
	 */
	public static final int[] styleable44 = new int[] {2130968656, 2130969040, 2130969504, 2130969730, 2130969770,
			2130970064};
	/**
	 * Two ascending entries.
	 */
	public static final int[] styleable45 = new int[] {2130969057, 2130969505};
	/**
	 * Three consecutive values, 2130970268 to 2130970270.
	 */
	public static final int[] styleable46 = new int[] {2130970268, 2130970269, 2130970270};
	/**
	 * Two ascending entries.
	 */
	public static final int[] styleable47 = new int[] {2130968886, 2130970267};
	/**
	 * Nineteen ascending entries; the run 2130970103 to 2130970107 sits at indices 11 to 15.
	 */
	public static final int[] styleable48 = new int[] {2130968666, 2130969106, 2130969107, 2130969108, 2130969603,
			2130969690, 2130969700, 2130969775, 2130969793, 2130969837, 2130969984, 2130970103, 2130970104, 2130970105,
			2130970106, 2130970107, 2130970429, 2130970430, 2130970431};
	/**
	 * Three ascending entries.
	 */
	public static final int[] styleable49 = new int[] {16843126, 16843465, 2130969850};
	/**
	 * One entry; only index 0 is valid.
	 */
	public static final int[] styleable50 = new int[] {2130970182};
	/**
	 * Five ascending entries.
	 */
	public static final int[] styleable51 = new int[] {16842972, 16843551, 2130969547, 2130969770, 2130970526};
	/**
	 * Two ascending entries.
	 */
	public static final int[] styleable52 = new int[] {2130969852, 2130969858};
	/**
	 * Twenty-seven ascending entries. Index 0 holds 16842804, the same first value as styleable9
	 * and quickMessageState.
	 */
	public static final int[] styleable53 = new int[] {16842804, 16842970, 16843039, 16843087, 16843088, 16843296,
			16843364, 2130968648, 2130968649, 2130968669, 2130968893, 2130968959, 2130969059, 2130969282, 2130969306,
			2130969316, 2130969374, 2130969503, 2130969929, 2130969930, 2130970019, 2130970020, 2130970021, 2130970210,
			2130970219, 2130970496, 2130970527};
	/**
	 * Five ascending entries.
	 */
	public static final int[] styleable54 = new int[] {16842930, 16843126, 16843131, 16843362, 2130969892};
	/**
	 * Two entries. The second, 2130968967, is also the first entry of styleable65.
	 */
	public static final int[] styleable55 = new int[] {16842960, 2130968967};
	/**
	 * Same six values as chatLayout in a separate array. Writing an element through either field
	 * leaves the other array unchanged.
	 */
	public static final int[] styleable56 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	/**
	 * One entry, equal to giftPlayView[1].
	 */
	public static final int[] styleable57 = new int[] {16843161};
	/**
	 * One entry; only index 0 is valid.
	 */
	public static final int[] styleable58 = new int[] {2130969061};
	/**
	 * Fourteen ascending entries.
	 */
	public static final int[] styleable59 = new int[] {16843044, 16843045, 16843074, 2130970066, 2130970096,
			2130970224, 2130970225, 2130970229, 2130970349, 2130970350, 2130970351, 2130970450, 2130970460,
			2130970461};
	/**
	 * Sixteen ascending entries. The first four, 16842901 to 16842904, are consecutive.
	 */
	public static final int[] styleable60 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
			16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969263, 2130969272, 2130970271,
			2130970327};
	/**
	 * Fourteen ascending entries, opening with the consecutive values 16842901 to 16842903.
	 */
	public static final int[] styleable61 = new int[] {16842901, 16842902, 16842903, 16843087, 16843105, 16843106,
			16843107, 16843108, 16843692, 2130968765, 2130968766, 2130970318, 2130970329, 2130970330};
	/**
	 * Thirty ascending entries. Indices 5 to 10 hold 2130968970 to 2130968975, the same six-value
	 * run that styleable1 holds at indices 3 to 8.
	 */
	public static final int[] styleable62 = new int[] {16842927, 16843072, 2130968799, 2130968906, 2130968907,
			2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130969632, 2130969634, 2130969692,
			2130969704, 2130969784, 2130969785, 2130969892, 2130970211, 2130970213, 2130970214, 2130970363, 2130970367,
			2130970368, 2130970369, 2130970370, 2130970371, 2130970372, 2130970374, 2130970375};
	/**
	 * Twelve ascending entries; indices 0 to 8 hold the consecutive values 16843552 to 16843560.
	 */
	public static final int[] styleable63 = new int[] {16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
			16843558, 16843559, 16843560, 16843770, 16843840, 2130970462};
	/**
	 * Eleven ascending entries.
	 */
	public static final int[] styleable64 = new int[] {16842960, 2130968675, 2130968963, 2130968964, 2130969144,
			2130969505, 2130969767, 2130969874, 2130970173, 2130970463, 2130970465};
	/**
	 * Five ascending entries. Indices 1 to 4 hold the consecutive values 2130969966 to 2130969969.
	 */
	public static final int[] styleable65 = new int[] {2130968967, 2130969966, 2130969967, 2130969968, 2130969969};
	/**
	 * Five ascending entries.
	 */
	public static final int[] styleable66 = new int[] {16842752, 16842970, 2130969854, 2130969857, 2130970339};
	/**
	 * Three ascending entries.
	 */
	public static final int[] styleable67 = new int[] {16842964, 2130968691, 2130968692};
	/**
	 * Three ascending entries; the last two, 16842994 and 16842995, are consecutive.
	 */
	public static final int[] styleable68 = new int[] {16842960, 16842994, 16842995};
	/**
	 * Fifteen ascending entries. Index 0 holds 16842960, the value that also opens giftPlayView
	 * and styleable64.
	 */
	public static final int[] styleable69 = new int[] {16842960, 2130968576, 2130968577, 2130968885, 2130969144,
			2130969375, 2130969376, 2130969767, 2130969772, 2130969836, 2130969874, 2130970037, 2130970463, 2130970493,
			2130970522};
	/**
	 * One entry, 2130968962, which also sits at index 34 of styleable12. Since this array is
	 * created when the class is initialized, the first read of any array field here triggers that
	 * step; reading the int constants above does not.
	 */
	public static final int[] styleable70 = new int[] {2130968962};
}
