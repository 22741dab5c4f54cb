/*
 * Creates the single MC, shows it as the content view and converts each touch from view pixels
 * into 800x480 game space before passing it to MC. The jifei methods call Billing.pay with an item
 * number and change the hero's data only when the call returns true; jifei2 is the exception.
 * addShuxing, addGold and addQianghua hold the shared steps for the potion, gold and stone items.
 */
package com.example.myacttest;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import billing.Billing;

/**
 * The Activity: shows MC, hands it every touch in the game's 800x480 space, and sells the paid
 * items through the billing SDK.
 */
public class MID extends Activity {
	static MID mid;
	MC mc;
	//仍按在屏幕上的手指数
	int panduanD;

	public static MID get() {
		return mid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mid = this;
		mc = new MC(this);
		setContentView(mc);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The action index picks the finger that went down or up. ACTION_MOVE uses getX() and
		// getY(), which read the first pointer.
		int i = event.getActionIndex();
		// Math.max(1, ...) avoids dividing by zero before layout. A 1600-pixel-wide view gives sx
		// = 0.5.
		float sx = 800f / Math.max(1, mc.getWidth());
		float sy = 480f / Math.max(1, mc.getHeight());
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			panduanD = event.getPointerCount();
			mc.touchDown(event.getX(i) * sx, event.getY(i) * sy);
			break;
		case MotionEvent.ACTION_MOVE:
			mc.touchMove(event.getX() * sx, event.getY() * sy);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// The count still includes the finger being lifted, so it is subtracted.
			panduanD = event.getPointerCount() - 1;
			mc.touchUp(event.getX(i) * sx, event.getY(i) * sy);
			break;
		}
		return true;
	}

	//交费复活
	public void jifei1() {
		// A successful payment refills blood, makes the hero fully opaque, closes the revive box
		// and returns to the stage. Music track 3 plays when npcm.smallCount is above 1, otherwise
		// track 2.
		if (Billing.pay(1)) {
			MC mc = MC.get();
			mc.users.blood = mc.users.bloodMax;
			mc.hero.alp = 255;
			mc.fh.reset();
			mc.canvasIndex = 20;
			mc.sound.playMusic(mc.npcm.smallCount > 1 ? 3 : 2);
		}
	}

	//土豪礼包：包中的内容代码里没有写出，付费后不发放任何东西
	public void jifei2() {
		Billing.pay(2);
	}

	//魔幻深红时装
	public void jifei3() {
		if (Billing.pay(3)) {
			MC.get().users.shizhuang = 1;
			MC.get().users.reset();
		}
	}

	public void jifei4() {
		addShuxing(4, 3, 0);
	}

	public void jifei5() {
		addShuxing(5, 150, 0);
	}

	public void jifei6() {
		addShuxing(6, 0, 5);
	}

	public void jifei7() {
		addShuxing(7, 0, 20);
	}

	public void jifei8() {
		addGold(8, 100000);
	}

	public void jifei9() {
		addGold(9, 500000);
	}

	public void jifei10() {
		addGold(10, 1000000);
	}

	public void jifei11() {
		addQianghua(11, 1999);
	}

	public void jifei12() {
		addQianghua(12, 9999);
	}

	public void jifei13() {
		addQianghua(13, 19999);
	}

	//攻击、防御药剂
	void addShuxing(int item, int att, int def) {
		if (Billing.pay(item)) {
			MC.get().users.attAdd += att;
			MC.get().users.defAdd += def;
			// reset runs after the bonus is added, so the new values are used.
			MC.get().users.reset();
		}
	}

	void addGold(int item, int gold) {
		if (Billing.pay(item)) {
			// Gold is only added in memory; nothing is written to the save here.
			MC.get().users.gold += gold;
		}
	}

	void addQianghua(int item, int n) {
		if (Billing.pay(item)) {
			MC.get().users.qianghua += n;
		}
	}
}
