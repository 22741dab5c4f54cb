/*
 * Holds the player's progression and stats: level and experience, health, attack, defence, speed,
 * currency counts, learned-skill flags and three equipped items. Skill codes 0–29 map to
 * allSkill[code/10][code%10]. loadOwnSkill rebuilds those flags from level, the shizhuang flag and
 * the items' bound skills. loadShuxing recomputes derived stats from level, items, shizhuang and
 * the bonus fields. reset and addEXP call both so the two stay in step.
 */
package com.example.myacttest;

import java.lang.reflect.Array;

import belnotor.WuQi;
import belnotor.XieZi;
import belnotor.Yifu;

public class Users{
	int level;//等级
	int exp;//经验值
	int expMax;//最大经验值
	int blood;//血量
	int bloodMax;//最大血量
	int att_base;//当前攻击力
	int def;//当前防御力
	int speed;//当前速度
	int shizhuang;//是否穿了时装
	int shizhuangAtt;//穿着时装所增加的攻击力加成
	int shizhuangDef;//穿着时装所增加的防御力加成
	int gold;//金币
	int qianghua;//强化石数量
	int attAdd;//攻击力附加值
	int defAdd;//防御力附加值
	/**
	 * loadOwnSkill overwrites every cell, so a flag set by addSkill or cleared by rdSkill lasts
	 * only until the next reload unless it belongs to an equipped item.
	 */
	int[][] allSkill;//所有技能的拥有情况，第一维是技能组，第二维是组内技能，0为未拥有，1为已拥有
	int[][] skill_short;//可装备的技能
	int[][] skill_short_code;//每条技能栏中已装备技能的编号
	int[][] skill_short_codeM;//与skill_short_code结构相同的另一组技能编号
	Yifu yifu;
	WuQi wuqi;
	XieZi xiezi;
	
	
	public Users(){
		// Array.newInstance with dimensions {3, 3} yields an int[3][3]; every cell then gets -1,
		// which is outside the skill code range 0–29.
		skill_short = (int[][]) Array.newInstance(int.class, new int[]{3, 3});//初始化可装备技能
		for(int i = 0;i < 3;i++)
		{
			skill_short[0][i] = -1;
			skill_short[1][i] = -1;
			skill_short[2][i] = -1;
		}
		shizhuangAtt = 400;
		shizhuangDef = 20;
		bloodMax = 0;
		blood = 0;
		exp = 0;
		level = 1;
		gold = 9999999;
		qianghua = 9999999;
		
		skill_short_codeM = (int[][]) Array.newInstance(int.class, new int[]{3, 3});//初始化已装备技能的编号
		skill_short_code = (int[][]) Array.newInstance(int.class, new int[]{3, 3});//初始化已装备技能的编号
		for(int i = 0;i < 3;i++)
		{
			skill_short_code[0][i] = 0;
			skill_short_code[1][i] = 0;
			skill_short_code[2][i] = 0;
			
			skill_short_codeM[0][i] = 0;
			skill_short_codeM[1][i] = 0;
			skill_short_codeM[2][i] = 0;
		}
		
		allSkill = (int[][]) Array.newInstance(int.class, new int[]{3, 10});//初始化所有技能
		// Runs while no item exists yet, so its null checks skip item skills. The addSkill calls
		// below add those skills, and the second loadShuxing folds in wuqi.ac and yifu.fac.
		loadOwnSkill();
		loadShuxing(level);
		yifu = new Yifu(1, 1);
		addSkill(yifu.skill1);//学习第一件道具的绑定技能
		wuqi = new WuQi(1, 1);
		addSkill(wuqi.skill1);
		xiezi = new XieZi(1, 1);
		addSkill(xiezi.skill1);
		loadShuxing(level);
	}
	public void rdSkill(int code)//删除技能
	{
		// Code 15 clears allSkill[1][5]; codes outside 0–29 are ignored instead of indexing past
		// the grid.
		if(code < 0 || code >= 30)//若编码无效则跳出
			return;
		
		int t1 = code % 10;//组内位置
		int t2 = code / 10;//所在技能组
		
		allSkill[t2][t1] = 0;
		
	}
	public void addSkill(int code)//根据编码添加技能
	{
		if(code < 0 || code >= 30)//若编码无效则跳出
			return;
		
		int t1 = code % 10;//组内位置
		int t2 = code / 10;//所在技能组
		
		allSkill[t2][t1] = 1;
	}
	public void addEXP(int exp)//加经验值
	{
		this.exp += exp;//添加经验
		// Only one level is gained per call: at level 2 (expMax 2000), adding 6000 leaves exp 4000
		// and level 3, still above the new expMax of 3000 until the next call.
		if(this.exp >= expMax)
		{
			this.exp -= expMax;//经验溢出计算
			level += 1;//等级加1
			if(level < 11)
				MC.get().xuetiaoT = 1;
			MC.get().txSound(0);
			MC.get().txm.createTX(-100, 0, 0, 0, false);
			
			// Derives the new expMax and bloodMax first, so health is refilled to the new maximum
			// and skills unlocked by the new level are then added.
			loadShuxing(level);//等级改变了，所以要重新记载属性
			blood = bloodMax;
			
			loadOwnSkill();//升级了重新加技能
		}
	}
	public void loadOwnSkill()//加载已拥有技能，当等级提升后，重新判断已拥有技能
	{
		// With shizhuang set, every flag becomes 1 and the level switch only writes 1s, so all 30
		// skills stay owned; otherwise the grid is cleared first.
		if(shizhuang == 1)//若穿上时装则设置所有技能取得
		{
			for(int i = 0;i < 3;i++)
			for(int j = 0;j < 10;j++)
				allSkill[i][j] = 1;
		}
		else
		{
			for(int i = 0;i < 3;i++)
			for(int j = 0;j < 10;j++)
				allSkill[i][j] = 0;
		}
		// Unlocks accumulate: level 1 gives [0][0], [1][0] and [2][0], and each later level adds
		// one more, ending with [2][3] at level 10. default shares the level-10 branch, so any
		// level above 30 or below 0 gets that set too.
		switch(level)
		{
			case 0:
			case 1:
				allSkill[0][0] = 1;//学会普通攻击
				allSkill[1][0] = 1;
				allSkill[2][0] = 1;
				break;
			case 2:
				allSkill[0][0] = 1;//学会普通攻击
				allSkill[1][0] = 1;
				allSkill[2][0] = 1;
				allSkill[0][1] = 1;//学会2级攻击
				break;
			case 3:
				allSkill[0][0] = 1;//学会普通攻击
				allSkill[1][0] = 1;
				allSkill[2][0] = 1;
				allSkill[0][1] = 1;//学会2级攻击
				allSkill[1][1] = 1;//学会3级攻击
				break;
			case 4:
				allSkill[0][0] = 1;//学会普通攻击
				allSkill[1][0] = 1;
				allSkill[2][0] = 1;
				allSkill[0][1] = 1;//学会2级攻击
				allSkill[1][1] = 1;//学会3级攻击
				allSkill[2][1] = 1;//学会4级攻击
				break;
			case 5:
				allSkill[0][0] = 1;//学会普通攻击
				allSkill[1][0] = 1;
				allSkill[2][0] = 1;
				allSkill[0][1] = 1;//学会2级攻击
				allSkill[1][1] = 1;//学会3级攻击
				allSkill[2][1] = 1;//学会4级攻击
				allSkill[0][2] = 1;//学会5级技能
				break;
			case 6:
				allSkill[0][0] = 1;//学会普通攻击
				allSkill[1][0] = 1;
				allSkill[2][0] = 1;
				allSkill[0][1] = 1;//学会2级攻击
				allSkill[1][1] = 1;//学会3级攻击
				allSkill[2][1] = 1;//学会4级攻击
				allSkill[0][2] = 1;//学会5级攻击
				allSkill[1][2] = 1;
				break;
			case 7:
				allSkill[0][0] = 1;//学会普通攻击
				allSkill[1][0] = 1;
				allSkill[2][0] = 1;
				allSkill[0][1] = 1;//学会2级攻击
				allSkill[1][1] = 1;//学会3级攻击
				allSkill[2][1] = 1;//学会4级攻击
				allSkill[0][2] = 1;//学会5级攻击
				allSkill[1][2] = 1;//学会6级攻击
				allSkill[2][2] = 1;
				break;
			case 8:
				allSkill[0][0] = 1;//学会普通攻击
				allSkill[1][0] = 1;
				allSkill[2][0] = 1;
				allSkill[0][1] = 1;//学会2级攻击
				allSkill[1][1] = 1;//学会3级攻击
				allSkill[2][1] = 1;//学会4级攻击
				allSkill[0][2] = 1;//学会5级攻击
				allSkill[1][2] = 1;//学会6级攻击
				allSkill[2][2] = 1;//学会7级攻击
				allSkill[0][3] = 1;
				break;
			case 9:
				allSkill[0][0] = 1;//学会普通攻击
				allSkill[1][0] = 1;
				allSkill[2][0] = 1;
				allSkill[0][1] = 1;//学会2级攻击
				allSkill[1][1] = 1;//学会3级攻击
				allSkill[2][1] = 1;//学会4级攻击
				allSkill[0][2] = 1;//学会5级攻击
				allSkill[1][2] = 1;//学会6级攻击
				allSkill[2][2] = 1;//学会7级攻击
				allSkill[0][3] = 1;//学会8级技能
				allSkill[1][3] = 1;
				break;
			default:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
				allSkill[0][0] = 1;//学会普通攻击
				allSkill[1][0] = 1;
				allSkill[2][0] = 1;
				allSkill[0][1] = 1;//学会2级攻击
				allSkill[1][1] = 1;//学会3级攻击
				allSkill[2][1] = 1;//学会4级攻击
				allSkill[0][2] = 1;//学会5级攻击
				allSkill[1][2] = 1;//学会6级攻击
				allSkill[2][2] = 1;//学会7级攻击
				allSkill[0][3] = 1;//学会8级技能
				allSkill[1][3] = 1;
				allSkill[2][3] = 1;
				break;
		}
		if(wuqi != null)
			addSkill(wuqi.skill1);
		if(yifu != null)
			addSkill(yifu.skill1);
		if(xiezi != null)
			addSkill(xiezi.skill1);
	}
	public void reset()//重新加载技能和属性
	{
		loadOwnSkill();
		loadShuxing(level);
	}
	public void loadShuxing(int lv)//根据等级加载属性，数值按当前等级字段计算
	{
		// lv only picks the branch; the formulas read the level field. At level 3 with shizhuang
		// 0: bloodMax 2000, expMax 3000, att_base 54 (50 + 12/3) plus wuqi.ac and attAdd, and
		// speed 16 + 3/6 = 16 plus the hero's jiansuV.
		switch(lv)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				bloodMax = (level + 1) * 500;
				expMax = level * 1000;
				if(wuqi != null)
				{
					if(shizhuang == 0)//没穿时装
						att_base = 50 + level * 4 / 3 + wuqi.ac + attAdd;
					else
						att_base = 50 + level * 4 / 3 + wuqi.ac + attAdd + shizhuangAtt;
				}
				else
				{
					if(shizhuang == 0)//没穿时装
						att_base = 50 + level * 4 / 3 + attAdd;
					else
						att_base = 50 + level * 4 / 3 + attAdd + shizhuangAtt;
				}
				if(yifu != null)
				{
					if(shizhuang == 0)//没穿时装
						def = yifu.fac + defAdd;
					else
						def = yifu.fac + defAdd + shizhuangDef;
				}
				else
				{
					if(shizhuang == 0)//没穿时装
						def = 0 + defAdd;
					else
						def = 0 + defAdd + shizhuangDef;
				}
				// MC.get() is dereferenced here, so it must return an instance whenever stats
				// load; jiansuV is added only once a hero exists.
				if(MC.get().hero != null)
					speed = 16 + level / 6 + MC.get().hero.jiansuV;
				else
					speed = 16 + level / 6;
				break;
			default:
			// Apart from refilling blood, this branch computes the same values as cases 0–9.
			bloodMax = (level + 1) * 500;
			blood = bloodMax;
			expMax = level * 1000;
			if(wuqi != null)
			{
				if(shizhuang == 0)//没穿时装
					att_base = 50 + level * 4 / 3 + wuqi.ac + attAdd;
				else
					att_base = 50 + level * 4 / 3 + wuqi.ac + attAdd + shizhuangAtt;
			}
			else
			{
				if(shizhuang == 0)//没穿时装
					att_base = 50 + level * 4 / 3 + attAdd;
				else
					att_base = 50 + level * 4 / 3 + attAdd + shizhuangAtt;
			}
			if(yifu != null)
			{
				def = yifu.fac + defAdd;
				if(shizhuang == 0)//没穿时装
					def = yifu.fac + defAdd;
				else
					def = yifu.fac + defAdd + shizhuangDef;
			}
			else
			{
				if(shizhuang == 0)//没穿时装
					def = 0 + defAdd;
				else
					def = 0 + defAdd + shizhuangDef;
			}
			if(MC.get().hero != null)
				speed = 16 + level / 6 + MC.get().hero.jiansuV;
			else
				speed = 16 + level / 6;
				break;
		}
	}
}
