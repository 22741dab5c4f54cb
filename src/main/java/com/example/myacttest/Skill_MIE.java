/*
 * Every fourth tick spawns effect 7 on a randomly chosen npc within 400 px of the hero, or at a
 * random offset from the hero when none is near. getXY refreshes targetPoint right before each
 * spawn, so the choice follows npcs as they move. The skill ends on tick 31 after 7 spawns (t = 4
 * to 28).
 */
package com.example.myacttest;

import android.graphics.Point;

import cx.tools.Tools;

import java.util.ArrayList;

public class Skill_MIE extends SkillBase {
	public Skill_MIE() {
		skillFd = new int[] { 40, 41, 42, 43 };
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	int t;

	/**
	 * Reused across calls and cleared at the start of each getXY, so it holds only the latest
	 * scan.
	 */
	ArrayList<Point> points = new ArrayList<Point>();
	Point targetPoint = new Point();

	public void getXY() {
		// only npcs near the hero right now are candidates
		points.clear();
		for (int i = 0; i < MC.get().npcm.npc.length; i++) {
			if (MC.get().npcm.npc[i] != null) {
				if (Math.abs(MC.get().hero.x
						- MC.get().npcm.npc[i].x) < 400) {
					Point p = new Point();
					p.x = (int) (MC.get().npcm.npc[i].x);
					// The target sits 55 px below the npc's y, matching the y + 55 used for the
					// spawn.
					p.y = (int) (MC.get().npcm.npc[i].y + 55);
					points.add(p);
				}
			}
		}
		if (points.size() < 1) {
			targetPoint.x = 0;
			targetPoint.y = 0;
		} else {

			int index = Tools.getRandom(0, points.size() - 1);
			targetPoint.x = points.get(index).x;
			targetPoint.y = points.get(index).y;
		}
	}

	@Override
	public void upDate() {

		t++;
		if (t % 4 == 0) {
			getXY();
			// A targetPoint of (0, 0) is how getXY reports that it found no candidate.
			if (targetPoint.x == 0 && targetPoint.y == 0) {
				MC.get().txm.createTX(7,
						(MC.get().hero.x + 300 - Tools.getRandom(
								100, 500)),
						(MC.get().hero.y + 70 - Tools.getRandom(0,
								140)), 0, false);
			} else {
				MC.get().txm.createTX(7, targetPoint.x,
						targetPoint.y, 0, false);
			}
		}

		MC.get().hero.upDateFi(0);
		if (t > 30) {
			t = 0;
			isOver = true;
		}

	}

}
