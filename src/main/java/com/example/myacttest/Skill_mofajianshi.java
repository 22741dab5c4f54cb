/*
 * Plays an eight-frame hero animation (frames 40 to 47) installed as sequence 6, spawns effect 20
 * once at frame 5, 240 pixels in front of the hero, and ends when the frame index reaches fiMax.
 */
package com.example.myacttest;

public class Skill_mofajianshi extends SkillBase{
	int t=0;
	public Skill_mofajianshi(){
		skillFd = new int[8];
		skillFd[0] = 40;
		skillFd[1] = 41;
		skillFd[2] = 42;
		skillFd[3] = 43;
		skillFd[4] = 44;
		skillFd[5] = 45;
		skillFd[6] = 46;
		skillFd[7] = 47;
		MC.get().hero.heroim.fd[6] = skillFd;
		MC.get().hero.setFS(6);
	}

	@Override
	public void upDate() {
		MC.get().hero.upDateFi(1);
		if(MC.get().hero.fi==5){
			if(MC.get().hero.isRight){
				MC.get().txm.createTX(20, MC.get().hero.x+240, MC.get().hero.y+50, 0, MC.get().hero.isRight);
			}else{
				MC.get().txm.createTX(20, MC.get().hero.x-240, MC.get().hero.y+50, 0, MC.get().hero.isRight);
			}
		}
		if(MC.get().hero.fi==MC.get().hero.fiMax){
			isOver = true;
		}
	}
	public void getXY(){
	}
}
