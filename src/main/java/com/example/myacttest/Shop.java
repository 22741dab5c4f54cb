/*
 * Runs a shop screen with four tabs: three sell items from 24-slot WuQi, Yifu and XieZi arrays
 * filled by getShop, and the fourth shows 11 fixed icons whose buy button calls one jifei method
 * per slot. touchDown picks the tab and slot and performs the purchase. render draws the grid, the
 * selected item's text, the gold and qianghua counters and a timed result popup. upDate animates
 * the back button and recomputes the highlight frame position from selectId. state and selectId
 * are shared by all three, and buyT both blocks input in touchDown and is counted down inside
 * render.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import cx.tools.Tools;

import belnotor.WuQi;
import belnotor.XieZi;
import belnotor.Yifu;

public class Shop {

	Bitmap bgIm;
	public Bitmap backIm;
	Bitmap xuanIm;
	/**
	 * Tab images indexed by state, so only the active tab's image is drawn.
	 */
	Bitmap[] btIm;

	/**
	 * Background image of the purchase result popup.
	 */
	Bitmap tsIm;
	public WuQi[] wuqiShop;
	public Yifu[] yifuShop;
	public XieZi[] xieziShop;
	/**
	 * Active tab, set from the tab bar in touchDown; render and the buy button both switch on it.
	 */
	int state;
	/**
	 * Grid slot 0 to 23, six per row; it is kept when the tab changes, so the same index is read
	 * from whichever array the new tab uses.
	 */
	public int selectId;
	/**
	 * Top-left of the highlight frame, derived from selectId by getSXY on each upDate.
	 */
	public int selectX, selectY;
	/**
	 * Grow amount of the back button: set to 14 on tap and shrunk by upDate, which changes
	 * canvasIndex once it reaches 0.
	 */
	public int backX;
	/**
	 * Chooses between msgSuccess and msgFail in the popup.
	 */
	boolean buySuccess;
	/**
	 * Frames left for the result popup; while positive, touchDown ignores every tap.
	 */
	int buyT;
	String msgSuccess;
	String msgFail;

	// 0武器 1衣服 2鞋子 3杂物

	public Shop() {
		bgIm = Tools.createBitmapByJpg("shop/shop");
		backIm = Tools.createBitmapByStream("setgame/back");
		xuanIm = Tools.createBitmapByStream("shop/shopxuan");
		btIm = new Bitmap[4];
		btIm[0] = Tools.createBitmapByStream("beibao/bt1");
		btIm[1] = Tools.createBitmapByStream("beibao/bt2");
		btIm[2] = Tools.createBitmapByStream("beibao/bt3");
		btIm[3] = Tools.createBitmapByStream("beibao/bt4");

		msgSuccess = "物品已成功购买。";
		msgFail = "金币不足或背包空位不足";
		tsIm = Tools.createBitmapByStream("qianghuaxilian/tc");

		wuqiShop = new WuQi[24];
		yifuShop = new Yifu[24];
		xieziShop = new XieZi[24];

		state = 0;

		// getShop writes into the three arrays, so they must be allocated first.
		getShop();
	}

	/**
	 * Column c spans x from 257 + 88c to 337 + 88c and rows start at y 131, 219, 307 and 395, each
	 * 80 high; taps in the 8 pixel gaps or off the grid return -1. Example: x 400, y 250 lies in
	 * column 1 (345 to 425) of the second row, giving 7.
	 */
	public int getID(float x, float y) {
		int id = -1;
		for (int i = 0; i < 24; i++) {
			if (i < 6) {
				if ((x > i * 88 + 257 && x < i * 88 + 257 + 80)
						&& (y > 131 && y < 211)) {
					id = i;
				}
			} else if (i < 12) {
				if ((x > (i - 6) * 88 + 257 && x < (i - 6) * 88 + 257 + 80)
						&& (y > 219 && y < 299)) {
					id = i;
				}
			} else if (i < 18) {
				if ((x > (i - 12) * 88 + 257 && x < (i - 12) * 88 + 257 + 80)
						&& (y > 307 && y < 387)) {
					id = i;
				}
			} else if (i < 24) {
				if ((x > (i - 18) * 88 + 257 && x < (i - 18) * 88 + 257 + 80)
						&& (y > 395 && y < 475)) {
					id = i;
				}
			}
		}
		return id;
	}

	public void touchDown(float x, float y) {
		// While a result popup is showing, every tap is dropped.
		if (buyT <= 0) {
			if ((x > 253 && x < 383) && (y > 74 && y < 130)) {
				state = 0;
			} else if ((x > 383 && x < 513) && (y > 74 && y < 130)) {
				state = 1;
			} else if ((x > 515 && x < 640) && (y > 74 && y < 130)) {
				state = 2;
			} else if ((x > 640 && x < 770) && (y > 74 && y < 130)) {
				state = 3;
			}

			// The tab bar and the grid are checked separately; a miss returns -1 and leaves the
			// previous selection in place.
			int id = getID(x, y);
			if (id >= 0 && id <= 23) {
				selectId = id;
			}

			if ((x > 20 && x < 91) && (y > 20 && y < 91)) {
				MC.get().touchButton(0);
				backX = 14;
			} else if ((x > 60 && x < 190) && (y > 420 && y < 470)) {
				MC.get().touchButton(0);
				switch (state) {
				case 0:
					if (wuqiShop[selectId] != null) {
						// yue records the outcome: 0 when all 12 bag slots are filled, 1 when a
						// slot is empty but gold is short, 2 when bought. The item goes into the
						// first empty wuqiBao slot and its buy price is taken from gold, after
						// which the loop stops.
						int yue = 0;
						for (int i = 0; i < 12; i++) {
							if (MC.get().bb.wuqiBao[i] == null) {
								yue = 1;
								if (MC.get().users.gold >= wuqiShop[selectId].buy) {
									MC.get().users.gold -= wuqiShop[selectId].buy;
									MC.get().bb.wuqiBao[i] = wuqiShop[selectId];
									yue = 2;
									buyT = 10;
									buySuccess = true;
									break;
								} else {
									MC.get().buzuxianshi(0);
									buyT = 10;
									buySuccess = false;
								}
							}
						}
						// Only a full bag leaves yue at 0, which still raises the failure popup.
						if (yue == 0) {
							buyT = 10;
							buySuccess = false;
						}
					}
					break;
				// Same purchase flow as the WuQi tab, using yifuBao and the Yifu array.
				case 1:
					if (yifuShop[selectId] != null) {
						int yue = 0;
						for (int i = 0; i < 12; i++) {
							if (MC.get().bb.yifuBao[i] == null) {
								yue = 1;
								if (MC.get().users.gold >= yifuShop[selectId].buy) {
									MC.get().users.gold -= yifuShop[selectId].buy;
									MC.get().bb.yifuBao[i] = yifuShop[selectId];
									yue = 2;
									buyT = 10;
									buySuccess = true;
									break;
								} else {
									MC.get().buzuxianshi(0);
									buyT = 10;
									buySuccess = false;
								}
							}
						}
						if (yue == 0) {
							buyT = 10;
							buySuccess = false;
						}
					}
					break;
				// Same purchase flow again, using xieziBao and the XieZi array.
				case 2:
					if (xieziShop[selectId] != null) {
						int yue = 0;
						for (int i = 0; i < 12; i++) {
							if (MC.get().bb.xieziBao[i] == null) {
								yue = 1;
								if (MC.get().users.gold >= xieziShop[selectId].buy) {
									MC.get().users.gold -= xieziShop[selectId].buy;
									MC.get().bb.xieziBao[i] = xieziShop[selectId];
									yue = 2;
									buyT = 10;
									buySuccess = true;
									break;
								} else {
									MC.get().buzuxianshi(0);
									buyT = 10;
									buySuccess = false;
								}
							}
						}
						if (yue == 0) {
							buyT = 10;
							buySuccess = false;
						}
					}
					break;
				case 3:
					// Slots 0 to 10 each map to one jifei method; any higher slot does nothing.
					switch (selectId) {
					case 0:
						MID.get().jifei4();
						break;
					case 1:
						MID.get().jifei5();
						break;
					case 2:
						MID.get().jifei6();
						break;
					case 3:
						MID.get().jifei7();
						break;
					case 4:
						MID.get().jifei8();
						break;
					case 5:
						MID.get().jifei9();
						break;
					case 6:
						MID.get().jifei10();
						break;
					case 7:
						MID.get().jifei11();
						break;
					case 8:
						MID.get().jifei12();
						break;
					case 9:
						MID.get().jifei13();
						break;
					case 10:
						MID.get().jifei3();
						break;
					}
					break;
				}
				// Runs after every buy button tap, whether or not anything was bought.
				MC.get().saveAll();
			}
		}
	}

	public void touchMove(float x, float y) {

	}

	public void touchUp(float x, float y) {

	}

	/**
	 * Layers are drawn in order: background, active tab, counters, the tab's grid and item text,
	 * highlight frame, popup, and the back button last so it stays on top.
	 */
	public void render(Canvas canvas, Paint paint) {
		Tools.paintImage(canvas, bgIm, 0, 0, 0, 0, 800, 480, 800, 480, paint);
		switch (state) {
		case 0:
			Tools.paintImage(canvas, btIm[state], 243, 70, 0, 0, 130, 56, 150,
					66, paint);
			break;
		case 1:
			Tools.paintImage(canvas, btIm[state], 374, 70, 0, 0, 130, 56, 150,
					66, paint);
			break;
		case 2:
			Tools.paintImage(canvas, btIm[state], 507, 70, 0, 0, 130, 56, 150,
					66, paint);
			break;
		case 3:
			Tools.paintImage(canvas, btIm[state], 640, 70, 0, 0, 130, 56, 150,
					66, paint);
			break;
		}

		// Prints gold as eight digits from right to left, starting at x 440 in 20 pixel steps;
		// once the digits run out yuji becomes 0, so the remaining places show zeros. Example: 305
		// draws 5 at 440, 0 at 420, 3 at 400, then zeros from 380 down to 300.
		int yuji = MC.get().users.gold;
		for (int i = 0, dd = 0; i < 8; i++, dd -= 20) { // 金币

			int mig = yuji % 10;
			Tools.paintImage(canvas, MC.get().bb.numIm[mig],
					440 + dd, 27, 0, 0, 20, 23, 20, 23, paint);
			if (yuji / 10 != 0) {
				yuji /= 10;
			} else {
				yuji = 0;
			}
		}

		// Same eight-digit drawing for qianghua, with the last digit at x 740.
		yuji = MC.get().users.qianghua;
		for (int i = 0, dd = 0; i < 8; i++, dd -= 20) { // 强化

			int mig = yuji % 10;
			Tools.paintImage(canvas, MC.get().bb.numIm[mig],
					740 + dd, 27, 0, 0, 20, 23, 20, 23, paint);
			if (yuji / 10 != 0) {
				yuji /= 10;
			} else {
				yuji = 0;
			}
		}

		switch (state) {
		case 0:
			// Icons sit 7 pixels right and 6 down inside the cells used by getID; null slots, such
			// as 18 to 23 after getShop, are skipped.
			for (int i = 0; i < 24; i++) {
				if (i < 6) {
					if (wuqiShop[i] != null) {
						Tools.paintImage(canvas,
								MC.get().bb.wuqiIco[wuqiShop[i].id],
								i * 88 + 264, 137, 0, 0, 64, 64, 64, 64, paint);
					}
				} else if (i < 12) {
					if (wuqiShop[i] != null) {
						Tools.paintImage(canvas,
								MC.get().bb.wuqiIco[wuqiShop[i].id],
								(i - 6) * 88 + 264, 224, 0, 0, 64, 64, 64, 64,
								paint);
					}
				} else if (i < 18) {
					if (wuqiShop[i] != null) {
						Tools.paintImage(canvas,
								MC.get().bb.wuqiIco[wuqiShop[i].id],
								(i - 12) * 88 + 264, 311, 0, 0, 64, 64, 64, 64,
								paint);
					}
				} else if (i < 24) {
					if (wuqiShop[i] != null) {
						Tools.paintImage(canvas,
								MC.get().bb.wuqiIco[wuqiShop[i].id],
								(i - 18) * 88 + 264, 398, 0, 0, 64, 64, 64, 64,
								paint);
					}
				}
			}
			if (selectId >= 0 && selectId <= 23) {
				if (wuqiShop[selectId] != null) {
					paint.setTypeface(Typeface.SANS_SERIF);
					paint.setTextSize(20);
					// pinzhi 0, 1 and 2 pick the text colour; any other value leaves the paint's
					// colour as it is.
					switch (wuqiShop[selectId].pinzhi) {
					case 0:
						paint.setColor(0xffffffff);
						break;
					case 1:
						paint.setColor(0xff00a2ff);
						break;
					case 2:
						paint.setColor(0xffff00ff);
						break;
					}
					canvas.drawText(wuqiShop[selectId].miaoshu1, 35, 200, paint);
					canvas.drawText(wuqiShop[selectId].miaoshu2, 35, 230, paint);
					// When miaoshu3 equals the marker string its line is skipped; miaoshuB is
					// drawn white at y 290 in both branches.
					if (wuqiShop[selectId].miaoshu3.equals("空")) {
						paint.setColor(0xffffffff);
						canvas.drawText(wuqiShop[selectId].miaoshuB, 35, 290,
								paint);
					} else {
						canvas.drawText(wuqiShop[selectId].miaoshu3, 35, 260,
								paint);
						paint.setColor(0xffffffff);
						canvas.drawText(wuqiShop[selectId].miaoshuB, 35, 290,
								paint);
					}
					// Resetting keeps this typeface, size and colour out of the later draws.
					paint.reset();
				}
			}
			break;
		// Same layout as the WuQi tab, shifted one pixel right and down.
		case 1:
			for (int i = 0; i < 24; i++) {
				if (i < 6) {
					if (yifuShop[i] != null) {
						Tools.paintImage(canvas,
								MC.get().bb.yifuIco[yifuShop[i].id],
								i * 88 + 265, 138, 0, 0, 64, 64, 64, 64, paint);
					}
				} else if (i < 12) {
					if (yifuShop[i] != null) {
						Tools.paintImage(canvas,
								MC.get().bb.yifuIco[yifuShop[i].id],
								(i - 6) * 88 + 265, 225, 0, 0, 64, 64, 64, 64,
								paint);
					}
				} else if (i < 18) {
					if (yifuShop[i] != null) {
						Tools.paintImage(canvas,
								MC.get().bb.yifuIco[yifuShop[i].id],
								(i - 12) * 88 + 265, 312, 0, 0, 64, 64, 64, 64,
								paint);
					}
				} else if (i < 24) {
					if (yifuShop[i] != null) {
						Tools.paintImage(canvas,
								MC.get().bb.yifuIco[yifuShop[i].id],
								(i - 18) * 88 + 265, 399, 0, 0, 64, 64, 64, 64,
								paint);
					}
				}
			}
			if (selectId >= 0 && selectId <= 23) {
				if (yifuShop[selectId] != null) {
					paint.setTypeface(Typeface.SANS_SERIF);
					paint.setTextSize(20);
					switch (yifuShop[selectId].pinzhi) {
					case 0:
						paint.setColor(0xffffffff);
						break;
					case 1:
						paint.setColor(0xff00a2ff);
						break;
					case 2:
						paint.setColor(0xffff00ff);
						break;
					}
					canvas.drawText(yifuShop[selectId].miaoshu1, 35, 200, paint);
					canvas.drawText(yifuShop[selectId].miaoshu2, 35, 230, paint);
					if (yifuShop[selectId].miaoshu3.equals("空")) {
						paint.setColor(0xffffffff);
						canvas.drawText(yifuShop[selectId].miaoshuB, 35, 290,
								paint);
					} else {
						canvas.drawText(yifuShop[selectId].miaoshu3, 35, 260,
								paint);
						paint.setColor(0xffffffff);
						canvas.drawText(yifuShop[selectId].miaoshuB, 35, 290,
								paint);
					}
					paint.reset();
				}
			}
			break;
		// Same layout and text rules as the Yifu tab, reading the XieZi array.
		case 2:
			for (int i = 0; i < 24; i++) {
				if (i < 6) {
					if (xieziShop[i] != null) {
						Tools.paintImage(canvas,
								MC.get().bb.xieziIco[xieziShop[i].id],
								i * 88 + 265, 138, 0, 0, 64, 64, 64, 64, paint);
					}
				} else if (i < 12) {
					if (xieziShop[i] != null) {
						Tools.paintImage(canvas,
								MC.get().bb.xieziIco[xieziShop[i].id],
								(i - 6) * 88 + 265, 225, 0, 0, 64, 64, 64, 64,
								paint);
					}
				} else if (i < 18) {
					if (xieziShop[i] != null) {
						Tools.paintImage(canvas,
								MC.get().bb.xieziIco[xieziShop[i].id],
								(i - 12) * 88 + 265, 312, 0, 0, 64, 64, 64, 64,
								paint);
					}
				} else if (i < 24) {
					if (xieziShop[i] != null) {
						Tools.paintImage(canvas,
								MC.get().bb.xieziIco[xieziShop[i].id],
								(i - 18) * 88 + 265, 399, 0, 0, 64, 64, 64, 64,
								paint);
					}
				}
			}
			if (selectId >= 0 && selectId <= 23) {
				if (xieziShop[selectId] != null) {
					paint.setTypeface(Typeface.SANS_SERIF);
					paint.setTextSize(20);
					switch (xieziShop[selectId].pinzhi) {
					case 0:
						paint.setColor(0xffffffff);
						break;
					case 1:
						paint.setColor(0xff00a2ff);
						break;
					case 2:
						paint.setColor(0xffff00ff);
						break;
					}
					canvas.drawText(xieziShop[selectId].miaoshu1, 35, 200,
							paint);
					canvas.drawText(xieziShop[selectId].miaoshu2, 35, 230,
							paint);
					if (xieziShop[selectId].miaoshu3.equals("空")) {
						paint.setColor(0xffffffff);
						canvas.drawText(xieziShop[selectId].miaoshuB, 35, 290,
								paint);
					} else {
						canvas.drawText(xieziShop[selectId].miaoshu3, 35, 260,
								paint);
						paint.setColor(0xffffffff);
						canvas.drawText(xieziShop[selectId].miaoshuB, 35, 290,
								paint);
					}
					paint.reset();
				}
			}
			break;
		case 3:
			// 11 fixed icons from zawuIco: six in the first row and five in the second, drawn
			// whether or not the arrays hold items.
			for (int i = 0; i < 11; i++) {
				if (i < 6) {
					Tools.paintImage(canvas,
							MC.get().bb.zawuIco[i], i * 88 + 264,
							137, 0, 0, 65, 64, 64, 64, paint);
				} else {
					Tools.paintImage(canvas,
							MC.get().bb.zawuIco[i],
							(i - 6) * 88 + 264, 224, 0, 0, 65, 64, 64, 64, paint);
				}
			}
			// Text comes from the zawu arrays by selectId, but nothing is drawn unless wuqiShop
			// holds an item at that slot.
			if (selectId >= 0 && selectId < 11) {
				if (wuqiShop[selectId] != null) {
					paint.setTypeface(Typeface.SANS_SERIF);
					paint.setTextSize(20);
					paint.setColor(0xfff99302); // 名

					canvas.drawText(MC.get().bb.zawuName[selectId]
							.toString(), 35, 200, paint);

					canvas.drawText(MC.get().bb.zawuJieshao[selectId]
							.toString(), 35, 260, paint);

					paint.setColor(0xffffffff); // 价格
					canvas.drawText(MC.get().bb.zawuJiage[selectId]
							.toString(), 35, 330, paint);
					paint.reset();
				}
			}
			break;
		}

		// Drawn at selectX/selectY as last computed by getSXY, not straight from selectId.
		Tools.paintImage(canvas, xuanIm, selectX, selectY, 0, 0, 79, 78, 79,
				78, paint);

		// The translucent black fill dims the screen under the popup; decrementing buyT here makes
		// a value of 10 last ten rendered frames, and touchDown stays blocked until then.
		if (buyT > 0) {
			paint.setColor(0x55000000);
			canvas.drawRect(0, 0, 800, 480, paint);
			paint.reset();

			buyT--;
			Tools.paintImage(canvas, tsIm, 195, 100, 0, 0, 420, 279, 420, 279,
					paint);
			paint.setColor(0xffffffff);
			paint.setTextSize(20);
			if (buySuccess) {
				canvas.drawText(msgSuccess, 335, 240, paint);
			} else {
				canvas.drawText(msgFail, 295, 240, paint);
			}
			paint.reset();
		}

		// The back icon moves up and left by half of backX while its last two size values grow by
		// backX.
		Tools.paintImage(canvas, backIm, 20 - backX / 2, 20 - backX / 2, 0, 0,
				71, 71, backX + 71, backX + 71, paint);
	}

	/**
	 * After a back tap backX goes 14, 10, 6, 2, then clamps to 0 on the fourth update, which is
	 * when canvasIndex changes to 3.
	 */
	public void upDate() {
		if (backX > 0) {
			backX -= 4;
			if (backX <= 0) {
				backX = 0;
				MC.get().canvasIndex = 3;
			}
		}
		getSXY();
	}

	/**
	 * Column is selectId % 6 at 257 + 88 per column and row is selectId / 6 at 131 + 88 per row,
	 * matching getID's cells; ids outside 0 to 23 leave both values unchanged. Example: 14 gives
	 * column 2 at x 433 and row 2 at y 307.
	 */
	public void getSXY() {
		switch (selectId) {
		case 0:
		case 6:
		case 12:
		case 18:
			selectX = 257;
			break;
		case 1:
		case 7:
		case 13:
		case 19:
			selectX = 345;
			break;
		case 2:
		case 8:
		case 14:
		case 20:
			selectX = 433;
			break;
		case 3:
		case 9:
		case 15:
		case 21:
			selectX = 521;
			break;
		case 4:
		case 10:
		case 16:
		case 22:
			selectX = 609;
			break;
		case 5:
		case 11:
		case 17:
		case 23:
			selectX = 697;
			break;
		}
		if (selectId >= 0 && selectId < 6) {
			selectY = 131;
		} else if (selectId >= 6 && selectId < 12) {
			selectY = 219;
		} else if (selectId >= 12 && selectId < 18) {
			selectY = 307;
		} else if (selectId >= 18 && selectId < 24) {
			selectY = 395;
		}
	}

	/**
	 * Fills rows 0 to 2 of each array, passing (i + 1) * 5, from 5 to 30 across a row, as the
	 * first constructor argument and the row number as the second; slots 18 to 23 stay null.
	 */
	public void getShop() {
		for (int i = 0; i < 6; i++) {
			wuqiShop[i] = new WuQi((i + 1) * 5, 0); // 第一行
			yifuShop[i] = new Yifu((i + 1) * 5, 0);
			xieziShop[i] = new XieZi((i + 1) * 5, 0);

			wuqiShop[i + 6] = new WuQi((i + 1) * 5, 1); // 第二行
			yifuShop[i + 6] = new Yifu((i + 1) * 5, 1);
			xieziShop[i + 6] = new XieZi((i + 1) * 5, 1);

			wuqiShop[i + 12] = new WuQi((i + 1) * 5, 2); // 第三行
			yifuShop[i + 12] = new Yifu((i + 1) * 5, 2);
			xieziShop[i + 12] = new XieZi((i + 1) * 5, 2);
		}
	}
}
