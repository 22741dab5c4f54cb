/*
 * Scatters effect 35 around the hero on every third update and finishes after 31 updates, ten
 * effects in all.
 */
package com.example.myacttest;

import cx.tools.Tools;

public class Skill_mofazhiguang extends SkillBase{
	int t=0;
	int kk;
	public Skill_mofazhiguang(){
		skillFd = new int[4];
		skillFd[0] = 40;
		skillFd[1] = 41;
		skillFd[2] = 42;
		skillFd[3] = 43;
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		t++;
		if(t%3==0){
			int ds = 60 - Tools.getRandom(0, 120);
			// kk pushes the offset 50 pixels away from the hero's x, so ds=10 becomes +60 and
			// ds=-20 becomes -70.
			if(ds>=0){
				kk = 50;
			}else{
				kk = -50;
			}
			
			MC.get().txm.createTX(35, MC.get().hero.x+ds+kk, MC.get().hero.y-10-Tools.getRandom(0, 60), 0, false);
		}
		MC.get().hero.upDateFi(0);
		if(t>30){
			t=0;
			isOver = true;
		}
	}

}
