/*
 * Constructor installs frames 44–47 as the hero's state-6 animation and switches to it; each
 * upDate call then spawns paired type-10 effects on even ticks, stepping away in the facing
 * direction, until the skill finishes after 16 calls.
 */
package com.example.myacttest;

import cx.tools.Tools;

/**
 *  冰霜技能：在英雄朝向的一侧连续生成10号特效，位置逐步前移
 */


public class SKILL_BINGSHUANG extends SkillBase{
	
	int k;//特效生成位置的水平偏移
	
	int t;//帧计数
	
	public SKILL_BINGSHUANG(){		
		skillFd=new int[]{44,45,46,47};
		MC.get().hero.heroim.fd[6]=skillFd;//注册技能帧动画
		MC.get().hero.setFS(6);//进入技能状态
	}

	@Override
	public void upDate() {
		t++;
		// Spawns at t = 2, 4, …, 16: eight pairs, k ending at ±240.
		if(t%2==0){			
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(10, MC.get().hero.x+k+100, MC.get().hero.y+20-Tools.getRandom(0, 110), 0, true);
				MC.get().txm.createTX(10, MC.get().hero.x+k+100, MC.get().hero.y+20-Tools.getRandom(0, 110), 0, true);
				k+=30;
			}else{
				// Facing left starts 200 behind hero.x, and k shrinks so effects march leftward.
				MC.get().txm.createTX(10, MC.get().hero.x+k-200, MC.get().hero.y+20-Tools.getRandom(0, 110), 0, false);
				MC.get().txm.createTX(10, MC.get().hero.x+k-200, MC.get().hero.y+20-Tools.getRandom(0, 110), 0, false);
				k-=30;
			}
			
		}
		MC.get().hero.upDateFi(0);
		// Checked after spawning, so the 16th call still spawns; k is not reset.
		if(t>15){
			t=0;
			isOver=true;
		}		
	}

}
